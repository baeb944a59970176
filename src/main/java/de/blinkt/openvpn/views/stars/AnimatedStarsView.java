/*
 * Fades the whole view's alpha between 1 and 0.4 with one looping animator, which startAnimation
 * and stopAnimation switch on and off.
 */
package de.blinkt.openvpn.views.stars;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Backdrop of the main screen that pulses while the animation runs.
 */
public class AnimatedStarsView extends View {
    private final ObjectAnimator twinkle = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        twinkle.setDuration(1500);
        twinkle.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse repeat makes each 1.5 s fade run back again, so one full dim-and-brighten cycle
        // takes 3 s and repeats until cancelled.
        twinkle.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startAnimation() {
        twinkle.start();
    }

    public void stopAnimation() {
        twinkle.cancel();
        // cancel leaves alpha wherever the fade stopped, for example 0.7, so it is reset to fully
        // opaque here.
        setAlpha(1f);
    }
}
