/*
 * Base type for a cleaner screen binding. It holds the Lottie animation view and the connect
 * button that the subclass constructor supplies. It also keeps a CleanerActivity that
 * implementations set through setActivity and read when binding; CleanerBinding2 is the
 * implementation shown.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.CleanerActivity;

public abstract class AbstractCleanerBinding extends ViewDataBinding {

    protected AbstractCleanerBinding(Object _bindingComponent, View root, int localFieldCount
                                 , LottieAnimationView animationView
                                 , Button connectButton
                                ) {
        super(_bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.connectButton = connectButton;
    }

    protected CleanerActivity cleanerActivity;
    public final LottieAnimationView animationView;
    public final Button connectButton;

    /**
     * Implementations store the argument in cleanerActivity, set a dirty bit and schedule a
     * rebind.
     */
    public abstract void setActivity(@Nullable CleanerActivity CleanerActivity);

}
