/*
 * Base for a cooler layout that holds a Lottie animation view and a CoolerActivity, leaving
 * setActivity to the subclass that owns the dirty bits.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.activities.CoolerActivity;

public abstract class CoolerAnimBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    /**
     * Stored by the subclass's setActivity and read during rebinds.
     */
    protected CoolerActivity activity;

    protected CoolerAnimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }

    public abstract void setActivity(CoolerActivity Activity);
}
