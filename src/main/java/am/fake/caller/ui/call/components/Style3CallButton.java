/*
 * A call button with swipe feedback: the constructor inflates its layout, starts a pulse on the
 * button container, a pulse on the end button and a rotation on the wave view, then hands touches
 * on the container to a touch listener built with this view. Color feedback comes from
 * setTintBasedOnMovementFactor, which eases between green, white and red through blendColors and
 * tints the left and right icons.
 */
package am.fake.caller.ui.call.components;

import shared.ButtonTouchListener;
import shared.CallbackRunnable;

import am.fake.caller.R;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.dispatch.DispatchRunnable;

import attrs.StyleableAttrs;

import ui.widget.SwipeProgressListener;

import callinfo.CallActionListener;

public class Style3CallButton extends LinearLayout {
    public CallActionListener listener;
    public SwipeProgressListener swipeListener;

    public final View rootView;
    public FrameLayout buttonContainer;
    public AnimatorSet pulseAnimator;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * view.
     */
    public final Handler handler = new Handler();
    public Animator fadeAnimator;

    public float startX, startY;

    public int currentTint = 0;
    /**
     * setTintBasedOnMovementFactor's int parameter shadows this field, so that method leaves the
     * field unchanged.
     */
    public float movementFactor = 0;

    public final ImageView rightIcon;
    public final ImageView leftIcon;

    public Style3CallButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        rootView = LayoutInflater.from(context).inflate(R.layout.view_call_button_style_3, this, true);
        // The finally block recycles the array even if starting an animation throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.CALL_BUTTON_ATTRS, 0, 0);

        try {
            // startAnimations runs before the constructor's own lookups below, which is why it
            // finds the button container itself.
            startAnimations();
        } finally {
            typedArray.recycle();
        }

        leftIcon = rootView.findViewById(R.id.leftIcon);
        rightIcon = rootView.findViewById(R.id.rightIcon);

        buttonContainer = rootView.findViewById(R.id.buttonContainer);
        buttonContainer.post(new DispatchRunnable(this, 16));
        buttonContainer.setOnTouchListener(new ButtonTouchListener(this, 2));
    }

    /**
     * Disables clipping for the specified view and its ancestors if possible.
     * This enables animations or visual effects that extend beyond the view's bounds.
     *
     * @param view The view to disable clipping on. If null, no action will be taken.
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
        disableClipping(this);
    }

    public final void startAnimations() {
        Animation rotation;
        buttonContainer = rootView.findViewById(R.id.buttonContainer);

        pulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.pulse_animator);
        pulseAnimator.setTarget(buttonContainer);
        pulseAnimator.start();

        // Loaded and aimed at the container but not started in this method.
        fadeAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.fade_animator);
        fadeAnimator.setTarget(buttonContainer);

        Runnable runnable = new CallbackRunnable(this, 26);
        // The callback runs 200 ms later on the handler's looper, after the container pulse has
        // begun.
        handler.postDelayed(runnable, 200);

        rootView.findViewById(R.id.btnEnd).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.wave).setVisibility(View.VISIBLE);

        View endButton = rootView.findViewById(R.id.btnEnd);
        AnimatorSet pulse = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.pulse_animator);
        pulse.setTarget(endButton);
        pulse.start();

        rotation = AnimationUtils.loadAnimation(getContext(), R.anim.antiskeet);
        rootView.findViewById(R.id.wave).startAnimation(rotation);
    }

    public void setListener(CallActionListener listener) {
        this.listener = listener;
    }

    public void setSwipeListener(SwipeProgressListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * The ratio sits between the two colors and is clamped to 0..1, so 1.5 acts as 1 and -0.2 as
     * 0.
     */
    public static int blendColors(int color1, float ratio, int color2) {
        float fraction = Math.max(0f, Math.min(ratio, 1f));

        int a1 = Color.alpha(color1), r1 = Color.red(color1), g1 = Color.green(color1), b1 = Color.blue(color1);
        int a2 = Color.alpha(color2), r2 = Color.red(color2), g2 = Color.green(color2), b2 = Color.blue(color2);

        // Smoothstep curve 3t² − 2t³: t = 0.5 gives 0.5 and t = 0.25 gives 0.15625, so colors
        // change slowly near both ends; each channel is then truncated toward zero by the int
        // cast.
        float curveValue = (float) (-2 * Math.pow(fraction, 3) + 3 * Math.pow(fraction, 2));
        int a = (int)(a1 + (a2 - a1) * curveValue);
        int r = (int)(r1 + (r2 - r1) * curveValue);
        int g = (int)(g1 + (g2 - g1) * curveValue);
        int b = (int)(b1 + (b2 - b1) * curveValue);

        return Color.argb(a, r, g, b);
    }

    /**
     * Input is clamped to -300..300 and each side mapped to 0..1: -300 gives 0 and 0 gives 1 on
     * the left, 0 gives 0 and 300 gives 1 on the right.
     */
    public void setTintBasedOnMovementFactor(int movementFactor) {
        if (movementFactor > 300) movementFactor = 300;
        if (movementFactor < -300) movementFactor = -300;

        int green = Color.parseColor("#6DC179");
        int white = Color.parseColor("#FFFFFF");
        int red = Color.parseColor("#FF5722");

        // At -300 the fraction is 0, so the left icon is pure green and the right pure white; at
        // -150 both are halfway; at 150 the left is halfway from white to red while the right
        // stays white.
        float fraction = (movementFactor <= 0) ? (movementFactor + 300) / 300f : movementFactor / 300f;
        int leftColor = (movementFactor <= 0)
                ? blendColors(green, fraction, white)
                : blendColors(white, fraction, red);

        // A dead zone from -19 to 19 overrides the blend with left white and right green; at -20
        // the fraction is already 280/300, so the colors there are close to these.
        if (movementFactor < 20 && movementFactor > -20) leftColor = white;
        leftIcon.setColorFilter(leftColor);

        int rightColor = (movementFactor <= 0)
                ? blendColors(white, fraction, green)
                : blendColors(white, fraction, white);

        if (movementFactor < 20 && movementFactor > -20) rightColor = green;
        rightIcon.setColorFilter(rightColor);
    }
}
