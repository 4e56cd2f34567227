/*
 * A call button assembled from an inflated layout: an optional background drawable from styled
 * attributes goes on the container, the center and right buttons each start their own copy of an
 * intro animator, and touches on the center button go to a touch listener that also receives the
 * left button. Once attached, clipping is switched off on this view and its ancestors, and click
 * listeners given to the layout are forwarded to the center button.
 */
package am.fake.caller.ui.call.components;

import am.fake.caller.R;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.dispatch.DispatchRunnable;

import attrs.StyleableAttrs;

import ui.widget.Style1TouchListener;

public class Style1CallButton extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    public final View centerButton;

    public float startX = -1f;
    public float startY = -1f;

    public int activeIndex = -1;
    public int dragDistance;
    public float touchOffset;
    public OnClickListener clickListener;

    public Style1CallButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_call_button_style_1, this, true);
        // The TypedArray is recycled in the finally block, so it is released even if loading an
        // animator throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.CALL_BUTTON_ATTRS, 0, 0);

        try {
            // DEFAULT_STATE is 0, so this reads the first attribute of the styleable array; when
            // it is absent the container keeps the background from the layout.
            Drawable background = ta.getDrawable(DEFAULT_STATE);
            if (background != null) view.findViewById(R.id.buttonContainer).setBackground(background);

            View leftButton, rightButton;
            AnimatorSet centerButtonAnim;

            centerButton = view.findViewById(R.id.center);

            // Each call loads a fresh animator, so the center and right buttons animate
            // independently; the cast requires the resource's root to be an animator set.
            centerButtonAnim = (AnimatorSet) AnimatorInflater.loadAnimator(centerButton.getContext(), R.animator.start_dragbtn_anim);
            centerButtonAnim.setTarget(centerButton);
            centerButtonAnim.start();

            rightButton = view.findViewById(R.id.right_button);
            leftButton = view.findViewById(R.id.left_button);

            AnimatorSet rightButtonAnim = (AnimatorSet) AnimatorInflater.loadAnimator(rightButton.getContext(), R.animator.start_dragbtn_anim);
            rightButtonAnim.setTarget(rightButton);
            rightButtonAnim.start();

            centerButton.post(new DispatchRunnable(this, 14));
            centerButton.setOnTouchListener(new Style1TouchListener(this, leftButton));
        } finally {
            ta.recycle();
        }
    }

    /**
     * Walks up the parent chain: for a button inside a FrameLayout inside the content view, each
     * ViewGroup on the way, this LinearLayout included, stops clipping children and padding;
     * recursion ends at the first parent that is not a View.
     */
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
        // Done here because the parent chain exists only once the view is attached.
        disableClipping(this);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        centerButton.setOnClickListener(listener);
        clickListener = listener;
    }
}
