/*
 * Wraps a float ValueAnimator behind IndicatorAnimation. Duration, interpolator and start pass
 * through, and listeners receive this wrapper instead of the raw animator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** Animates a float through the given points, for the loading indicators. */
public class ValueAnimatorCompat implements IndicatorAnimation {
    private final ValueAnimator animator;
    /** Repeats after the first run; -1 repeats forever. */
    public int repeatCount;

    private ValueAnimatorCompat(ValueAnimator animator) {
        this.animator = animator;
    }

    public static ValueAnimatorCompat ofPoints(float... points) {
        return new ValueAnimatorCompat(ValueAnimator.ofFloat(points));
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        // Each call adds a new wrapping lambda, so adding the same listener twice calls it twice
        // per frame.
        animator.addUpdateListener(animation -> listener.onAnimationUpdate(this));
    }

    public void start() {
        // repeatCount is copied only here, so it must be set before start, and later changes wait
        // for the next start.
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animation);
    }
}
