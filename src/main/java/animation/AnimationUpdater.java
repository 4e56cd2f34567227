package animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/**
 * Restarts the pulse set each time the driving animator reaches its next whole tick.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorSet pulse;
    public final int kind;
    /**
     * The first update from an animator counting up from 0 differs from -1, so it always starts
     * the pulse.
     */
    public int lastTick = -1;

    public AnimationUpdater(AnimatorSet pulse, int kind) {
        this.pulse = pulse;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int tick = (Integer) animator.getAnimatedValue();
        // Many frames share one tick value, so only a change restarts the set; ticks 0 to 4 give
        // five starts.
        if (tick != this.lastTick) {
            this.lastTick = tick;
            this.pulse.start();
        }
    }
}
