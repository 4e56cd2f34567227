// Stand-in for Material's end-icon fade listener: sets the icon's alpha to the animated value.
package animator;

import android.animation.ValueAnimator;

import app.ui.input.EndIconDelegate;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;

    public FadeUpdateListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((EndIconDelegate) target).view.setAlpha((Float) animation.getAnimatedValue());
    }
}
