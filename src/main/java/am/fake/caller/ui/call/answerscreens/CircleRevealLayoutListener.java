/*
 * Runs a one-shot circle animation for a Style4AnswerScreen after its target view has been laid
 * out. It removes itself, then centres the circle view on the middle of the target's top edge in
 * screen coordinates. It then animates the radius from 2000 down to 0 over the circle view's own
 * animation duration.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.CircleWithHoleView;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import animators.ValueUpdateListener;

 public final class CircleRevealLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {
        public CircleRevealLayoutListener(final Style4AnswerScreen screen, final View targetView) {
            this.screen = screen;
            this.targetView = targetView;
        }

        public final Style4AnswerScreen screen;
        public final View targetView;


        @Override
        public final void onGlobalLayout() {
            View view = this.targetView;
            // Removed first so later layout passes do not start the animation again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int[] pos = new int[2];
            view.getLocationOnScreen(pos);
            // The centre is the horizontal middle in screen pixels: a target at screen x 100 with
            // width 200 gives centreX 200, and centreY is its top edge.
            int left = pos[0] + view.getWidth() / 2;
            int top = pos[1];
            CircleWithHoleView v = this.screen.view.findViewById(R.id.circleBlackView);
            v.centerX = left;
            v.centerY = top;
            v.radius = 2000;
            v.unusedOffset = 2000;
            System.currentTimeMillis();
            v.postInvalidate();
            // Starts from the radius just set, so the animation always runs 2000 to 0.
            ValueAnimator animator = ValueAnimator.ofFloat(v.radius, 0.0F);
            animator.setDuration(v.animationDuration);
            animator.addUpdateListener(new ValueUpdateListener(v, 2));
            animator.start();
        }
    }
