/*
 * Listener for a ValueAnimator that keeps a CircleWithHoleView in step with the animation, with
 * one update on each frame.
 */
package animators;

import android.animation.ValueAnimator;

import am.fake.caller.ui.call.components.CircleWithHoleView;

/**
 * Copies the animated value into the circle's radius and redraws it.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CircleWithHoleView view;

    public ValueUpdateListener(CircleWithHoleView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // This cast needs an animator that produces Float values, such as ValueAnimator.ofFloat;
        // integer values would throw ClassCastException.
        view.radius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
