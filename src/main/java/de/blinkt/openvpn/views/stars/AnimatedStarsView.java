package de.blinkt.openvpn.views.stars;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Star field behind the main screen: white dots that twinkle while the animation runs.
 */
public class AnimatedStarsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] stars = new float[60];
    private final ObjectAnimator twinkle = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        Random random = new Random(7);
        for (int i = 0; i < stars.length; i++) {
            stars[i] = random.nextFloat();
        }
        twinkle.setDuration(1500);
        twinkle.setRepeatCount(ValueAnimator.INFINITE);
        twinkle.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startAnimation() {
        twinkle.start();
    }

    public void stopAnimation() {
        twinkle.cancel();
        setAlpha(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stars.length; i += 2) {
            canvas.drawCircle(stars[i] * getWidth(), stars[i + 1] * getHeight(), 2f + 2f * (i % 3), paint);
        }
    }
}
