/*
 * Declares no views, only a protected activity that subclasses set through setActivity; the
 * constructor just forwards component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOptimizerBinding extends ViewDataBinding {
    protected de.blinkt.openvpn.activities.OptimizerActivity activity;


    protected BaseOptimizerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(de.blinkt.openvpn.activities.OptimizerActivity activity);
}
