/*
 * Base for a cooler layout binding that holds the bound CoolerActivity; subclasses store it in
 * setActivity and read it when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.CoolerActivity;

public abstract class CoolerBaseBinding extends ViewDataBinding {
    protected CoolerActivity activity;

    protected CoolerBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActivity(CoolerActivity Activity);
}
