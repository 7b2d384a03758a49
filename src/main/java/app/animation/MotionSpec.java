/*
 * Builds an animation description for each property from an inflated animator resource, keyed by
 * the ObjectAnimator property name. createFromResource inflates the resource and passes its
 * ObjectAnimators to createFromAnimators. That method stores each animator's values in
 * propertyValues, and its delay, duration, interpolator and repeat settings as a MotionTiming in
 * timings. Equality, hashing and the string form depend on timings alone.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import app.collection.CompactMap;

public final class MotionSpec {
    public final CompactMap timings = new CompactMap(0);
    public final CompactMap propertyValues = new CompactMap(0);

    public static MotionSpec createFromResource(Context context, int resourceId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resourceId);
            // An AnimatorSet contributes its child animators, a single animator is wrapped in a
            // one-element list, and a null inflation result yields null.
            if (animator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resourceId), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        for (int index = 0; index < size; index++) {
            Animator animator = animators.get(index);
            if (!(animator instanceof ObjectAnimator)) {
                String valueOf = String.valueOf(animator);
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: ".concat(valueOf));
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A null interpolator or an AccelerateDecelerateInterpolator becomes the
            // fast-out-slow-in lookup curve. AccelerateInterpolator and DecelerateInterpolator are
            // swapped for the shared lookup versions, and any other interpolator is kept as it is.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = InterpolationUtils.accelerateInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = InterpolationUtils.decelerateInterpolator;
                }
            } else {
                interpolator = InterpolationUtils.fastOutSlowInInterpolator;
            }
            MotionTiming motionTiming = new MotionTiming();
            motionTiming.repeatCount = 0;
            motionTiming.repeatMode = 1;
            motionTiming.delay = startDelay;
            motionTiming.duration = duration;
            motionTiming.interpolator = interpolator;
            // The animator's own repeat count and mode replace the defaults assigned just above.
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, motionTiming);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // propertyValues takes no part in equality, so two specs with the same timings but
        // different values compare equal, consistent with hashCode.
        return obj instanceof MotionSpec && this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
