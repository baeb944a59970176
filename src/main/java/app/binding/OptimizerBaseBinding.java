/*
 * Holds the OptimizerActivity for a subclass binding, which stores it in setActivity and reads it
 * when a rebind runs.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.OptimizerActivity;

public abstract class OptimizerBaseBinding extends ViewDataBinding {
    protected OptimizerActivity activity;

    protected OptimizerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(OptimizerActivity Activity);
}
