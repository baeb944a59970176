/*
 * Base type for a cleaner binding that exposes one connect button. It keeps a settable
 * CleanerActivity in the protected activity field, which implementations read when binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.blinkt.openvpn.activities.CleanerActivity;

public abstract class AbstractCleanerContentBinding extends ViewDataBinding {

    protected AbstractCleanerContentBinding(Object _bindingComponent, View root, int localFieldCount
                                 , Button connectButton
                                ) {
        super(_bindingComponent, root, localFieldCount);
        this.connectButton = connectButton;
    }

    /**
     * This field is null until an implementation's setActivity assigns it, so readers must handle
     * null.
     */
    protected CleanerActivity activity;
    public final Button connectButton;

    public abstract void setActivity(@Nullable CleanerActivity CleanerActivity);

}
