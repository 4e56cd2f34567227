// Stand-in for Material's dropdown fade-out end listener: when the fade-out ends, the fade-in starts.
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.input.DropdownMenuDelegate;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;

    public FadeAnimatorListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((DropdownMenuDelegate) target).fadeInAnimator.start();
    }
}
