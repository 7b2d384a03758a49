/*
 * Shared interpolator instances plus small linear interpolation helpers for float and int values.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.LookupInterpolator;

public abstract class InterpolationUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final LookupInterpolator fastOutSlowInInterpolator =
            new LookupInterpolator(LookupInterpolator.FAST_OUT_SLOW_IN_VALUES);
    public static final LookupInterpolator accelerateInterpolator = new LookupInterpolator();
    public static final LookupInterpolator decelerateInterpolator =
            new LookupInterpolator(LookupInterpolator.DECELERATE_VALUES);

    static {
        new DecelerateInterpolator();
    }

    public static float lerp(float start, float end, float fraction) {
        return (end - start) * fraction + start;
    }

    /**
     * Returns startValue up to startFraction and endValue from endFraction on, and maps the range
     * between onto 0..1. For example, (0, 100, 0.2, 0.6, 0.4) gives (0.4-0.2)/0.4 = 0.5, so the
     * result is 50.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return fraction <= startFraction ? startValue : fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * The arguments come in the order start, fraction, end, and the product is rounded before
     * start is added. For example, (0, 0.5, 3) gives round(1.5) = 2.
     */
    public static int lerpInt(int start, float fraction, int end) {
        return Math.round(fraction * (end - start)) + start;
    }
}
