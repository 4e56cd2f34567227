/*
 * An accept/reject panel: the inflated swipe button reports threshold events to a holder that also
 * gets the right and left views, while two rows of child views play staggered animations. The
 * button row scales down from its last child to its first and the exit row blinks from first to
 * last; a listener sits on the animation that starts last in each pass, and
 * onForwardAnimationFinished and onReverseAnimationFinished each start the other pass on the row
 * they are given.
 */
package am.fake.caller.ui.call.components;

import swipe.LayoutHolder;

import am.fake.caller.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import ui.widget.StyleAnimationListener;

import callinfo.CallActionListener;

public class Style2AcceptRejectLayout extends LinearLayout {
    public CallActionListener listener;

    public Style2AcceptRejectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        new Handler();
        LinearLayout buttons;

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_accept_reject_style_2, this, true);
        rootView.findViewById(R.id.linear_layout_buttons);
        View right = rootView.findViewById(R.id.right);
        View left = rootView.findViewById(R.id.left);

        Style2CircleSwipeButton swipeButton = rootView.findViewById(R.id.makeUpCircularButton);
        swipeButton.setOnThresholdReachedListener(new LayoutHolder(this, right, left, 22));

        buttons = rootView.findViewById(R.id.linear_layout_buttons);
        animateChildrenOut(buttons);

        buttons = rootView.findViewById(R.id.layout_exit);
        animateChildrenIn(buttons);
    }

    public final void animateChildrenIn(LinearLayout layout) {
        Animation animation;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);

            // Starts are staggered 100 ms apart plus 1 ms: with three children they begin at 1,
            // 101 and 201 ms.
            int delay = i * 100;
            animation.setStartOffset(delay + 1);
            child.startAnimation(animation);
            // fillAfter keeps each child in its end state once the blink finishes instead of
            // snapping back.
            animation.setFillAfter(true);

            // Only the child that starts last gets the listener, so one callback covers the whole
            // row per pass.
            if (i == layout.getChildCount() - 1) {
                animation.setAnimationListener(new StyleAnimationListener(this, layout, 3));
            }
        }
    }

    public final void animateChildrenOut(LinearLayout layout) {
        Animation animation;
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Children run in reverse: index count-1 starts first and child 0 starts last, which
            // is why the listener check below lands on child 0.
            View child = layout.getChildAt(layout.getChildCount() - i - 1);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);

            // Same stagger as the blink pass: with three children the offsets are 1, 101 and 201
            // ms.
            int delay = i * 100;
            animation.setStartOffset(delay + 1);
            animation.setFillAfter(true);
            child.startAnimation(animation);

            if (i == layout.getChildCount() - 1) {
                animation.setAnimationListener(new StyleAnimationListener(this, layout, 0));
            }
        }
    }

    /**
     * The second run of a row has ended: the staggered animations start over, so they loop while
     * the screen shows.
     */
    public final void onForwardAnimationFinished(LinearLayout layout) {
        animateChildrenOut(layout);
    }

    public final void onReverseAnimationFinished(LinearLayout layout) {
        animateChildrenIn(layout);
    }

    public void setListener(CallActionListener listener) {
        this.listener = listener;
    }
}
