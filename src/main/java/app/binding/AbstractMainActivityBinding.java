/*
 * Base type for the main screen binding. It holds the nested content binding, fixed at
 * construction, and a MainActivity that MainActivityBinding stores and forwards to content.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.MainActivity;

public abstract class AbstractMainActivityBinding extends ViewDataBinding {

    protected MainActivity mActivity;
    public final AbstractMainContentBinding content;

    protected AbstractMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AbstractMainContentBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setActivity(MainActivity mainActivity);
}
