/*
 * Base for an optimizer layout with a Lottie animation view and an image view, holding the bound
 * OptimizerActivity; a subclass implements setActivity and its dirty bits.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.OptimizerActivity;

public abstract class OptimizerAnimBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView imageView;
    protected OptimizerActivity activity;

    /**
     * Both views are passed in already taken from the subclass's mapBindings array.
     */
    protected OptimizerAnimBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
    }

    public abstract void setActivity(OptimizerActivity Activity);
}
