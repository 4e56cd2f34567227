package shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import am.fake.caller.ui.call.components.Style4AcceptRejectLayout;

import app.purchase.ActionConsumer;

/**
 * kind 8 restarts a finished bounce set, so the bounce loops. kind 7 runs when a dragged view has
 * sprung back and resumes the layout's paused bounce sets.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimationEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 8:
                ((AnimatorSet) target).start();
                return;
            default:
                ((Style4AcceptRejectLayout) target).animationSets.forEach(new ActionConsumer(2));
                return;
        }
    }
}
