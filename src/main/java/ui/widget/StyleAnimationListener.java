/*
 * Chains staggered child animations onto the end of a container animation. A forward run blinks
 * the children out from first to last, and a reverse run scales them up from last to first. Only
 * the last child's animation in each run gets a follow-up listener, which tells the layout the run
 * is over. Starts and repeats are ignored.
 */
package ui.widget;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * Animation listener for the style 2 of the accept reject layout.
 * Mode 0 starts the reverse child animations, mode 1 and 2 report the end
 * of the forward and reverse runs, any other mode starts the forward run.
 */
public final class StyleAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Style2AcceptRejectLayout layout;
    public final LinearLayout container;

    public StyleAnimationListener(Style2AcceptRejectLayout layout, LinearLayout container, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // animate the children from last to first
                for (int i = 0; i < container.getChildCount(); i++) {
                    // The index runs backwards: with three children, child 2 starts after 1 ms,
                    // child 1 after 101 ms and child 0 after 201 ms.
                    View child = container.getChildAt(container.getChildCount() - i - 1);
                    Animation childAnimation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.scale_up);
                    childAnimation.setStartOffset(i * 100 + 1);
                    child.startAnimation(childAnimation);
                    // The last child in loop order has the largest offset, so its end marks the
                    // end of the run; an empty container attaches no listener, and the layout is
                    // never told.
                    if (i == container.getChildCount() - 1) {
                        childAnimation.setAnimationListener(new StyleAnimationListener(layout, container, 2));
                    }
                }
                return;
            case 1:
                layout.onForwardAnimationFinished(container);
                return;
            case 2:
                layout.onReverseAnimationFinished(container);
                return;
            default:
                // animate the children from first to last
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    Animation childAnimation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.blink_out);
                    childAnimation.setStartOffset(i * 100 + 1);
                    // fillAfter keeps the children in the blink_out end state after the run
                    // finishes; the scale_up run does not set it.
                    childAnimation.setFillAfter(true);
                    child.startAnimation(childAnimation);
                    if (i == container.getChildCount() - 1) {
                        childAnimation.setAnimationListener(new StyleAnimationListener(layout, container, 1));
                    }
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
