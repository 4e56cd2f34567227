/*
 * An accept/reject panel whose three views each play a bounce of shrinking hops from construction,
 * with every bounce set kept in animationSets. Touches on the three views go to listeners built
 * with this layout, and onDragTouch turns a vertical drag into movement, growth and fading of the
 * touched view, opening the answer or reject screen on the host activity once it is pulled more
 * than 200 px up with a listener set. The bounce sets are acted on together at touch down and at
 * release, and a drag that ends without firing snaps back.
 */
package am.fake.caller.ui.call.components;

import shared.AnimationEndListener;

import am.fake.caller.R;
import am.fake.caller.ui.activities.IncomeCallActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

import app.purchase.ActionConsumer;

import java.util.ArrayList;

import ui.widget.Style4TouchListener;

import callinfo.CallActionListener;

public class Style4AcceptRejectLayout extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    /**
     * onDragTouch tells accept from reject by comparing ids, so those two ids must differ for the
     * right action to fire.
     */
    public final View rejectView, acceptView, dragHandleView;
    public boolean dragging = false;
    public float touchStartY, startTranslationY;
    public CallActionListener listener;
    /**
     * Every set started by animateBounce is added here, so onDragTouch can apply one action to all
     * of them at once.
     */
    public final ArrayList<AnimatorSet> animationSets = new ArrayList<>();

    public Style4AcceptRejectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler();

        View view = LayoutInflater.from(context).inflate(R.layout.view_accept_reject_style_4, this, true);

        acceptView = view.findViewById(R.id.accept);
        rejectView = view.findViewById(R.id.reject);
        dragHandleView = view.findViewById(R.id.drag_handle);

        animateBounce(acceptView, 200f);
        animateBounce(rejectView, 50f);
        animateBounce(dragHandleView, 50f);

        acceptView.setOnTouchListener(new Style4TouchListener(this, 0));
        dragHandleView.setOnTouchListener(new Style4TouchListener(this, 1));
        rejectView.setOnTouchListener(new Style4TouchListener(this, 2));
    }

    public static void disableClipping(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setClipChildren(false);
            group.setClipToPadding(false);
        }
        if (view.getParent() instanceof View) {
            disableClipping((View) view.getParent());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets the bouncing and dragged views draw above the layout's bounds.
        disableClipping(this);
    }

    /**
     * Returns true for DOWN, MOVE, UP and CANCEL so the whole gesture is consumed; the view's
     * translation is measured from where it stood at touch down.
     */
    public final boolean onDragTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates: the view's own y moves with the translation it is given.
                touchStartY = event.getRawY();
                // Stored so the release animation returns the view exactly to where the drag
                // began, even if a bounce had it mid-hop.
                startTranslationY = view.getTranslationY();
                dragging = true;
                animationSets.forEach(new ActionConsumer(1));

                // All three are hidden and then the touched view alone is shown again, so only it
                // stays visible during the drag.
                acceptView.setVisibility(View.INVISIBLE);
                rejectView.setVisibility(View.INVISIBLE);
                dragHandleView.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float currentY = event.getRawY();
                    float dy = currentY - touchStartY;
                    float newTranslationY = startTranslationY + dy;
                    // Scale grows with distance in either direction: 115 px gives 1.115. Moving up
                    // also fades, so at 115 px up alpha is 1 − 115/230 = 0.5, and just past 200 px
                    // it is about 0.13 when the action fires.
                    float scaleFactor = 1f + Math.abs(dy) / 1000f;

                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    view.setTranslationY(newTranslationY);

                    if (dy < 0f) {
                        float alpha = 1f - (Math.abs(dy) / 230f);
                        view.setAlpha(alpha);

                        // Beyond 200 px upward the action fires once and the drag ends, so later
                        // move events do not trigger it again.
                        if (Math.abs(dy) > 200f && listener != null) {
                            dragging = false;
                            // Only the accept and reject views have actions, so the drag handle
                            // moves but fires nothing; listener must be an IncomeCallActivity or
                            // the cast throws ClassCastException.
                            if (view.getId() == acceptView.getId()) {
                                ((IncomeCallActivity) listener).switchToAnswerScreen();
                            } else if (view.getId() == rejectView.getId()) {
                                ((IncomeCallActivity) listener).showRejectScreen();
                            }
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Once an action has fired, dragging is already false, so the view is not snapped
                // back, the other views stay hidden and only the second consumer runs on the
                // bounce sets.
                if (dragging) {
                    dragging = false;
                    acceptView.setVisibility(View.VISIBLE);
                    rejectView.setVisibility(View.VISIBLE);
                    dragHandleView.setVisibility(View.VISIBLE);

                    view.animate()
                            .translationY(startTranslationY)
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(300)
                            .setListener(new AnimationEndListener(this, 7));
                } else {
                    animationSets.forEach(new ActionConsumer(2));
                }
                return true;
        }
        // Other actions fall through to this layout's own onTouchEvent; CANCEL ends a drag like UP.
        return super.onTouchEvent(event);
    }

    public final void animateBounce(View view, float distancePx) {
        AnimatorSet set = new AnimatorSet();
        // Control points (0.42, 0) and (0.58, 1) form an ease-in-out curve, so each hop slows near
        // its top and near rest.
        PathInterpolator bounceInterpolator = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);

        // Upward moves of decreasing height
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0f, -distancePx);
        animator1.setInterpolator(bounceInterpolator);
        animator1.setDuration(500);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", 0f, -distancePx * 0.66f);
        animator2.setInterpolator(bounceInterpolator);
        animator2.setDuration(400);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "translationY", 0f, -distancePx * 0.33f);
        animator3.setInterpolator(bounceInterpolator);
        animator3.setDuration(300);

        // Matching returns to the rest position
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "translationY", -distancePx, 0f);
        animator4.setInterpolator(bounceInterpolator);
        animator4.setDuration(500);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(view, "translationY", -distancePx * 0.66f, 0f);
        animator5.setInterpolator(bounceInterpolator);
        animator5.setDuration(400);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(view, "translationY", -distancePx * 0.33f, 0f);
        animator6.setInterpolator(bounceInterpolator);
        animator6.setDuration(300);

        // Add animations to the set
        set.playSequentially(animator1, animator4, animator2, animator5, animator3, animator6);

        // Add animation listener
        set.addListener(new AnimationEndListener(set, 8));

        // Stored before starting so onDragTouch can reach this set from the first touch on.
        animationSets.add(set);
        set.start();
    }

    public void setListener(CallActionListener listener) {
        this.listener = listener;
    }
}
