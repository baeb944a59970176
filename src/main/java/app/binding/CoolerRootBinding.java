/*
 * Holds a CoolerActivity for a subclass binding; the subclass's setActivity stores it and
 * schedules the rebind that reads it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.CoolerActivity;

public abstract class CoolerRootBinding extends ViewDataBinding {
    protected CoolerActivity activity;

    protected CoolerRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActivity(CoolerActivity Activity);
}
