/*
 * A round swipe knob drawn as a gray ring with a transparent fill and a gray center dot, all
 * shifted sideways by swipeOffset. Touches go to a touch handler built with this view; the offset,
 * start position, press and threshold flags and the threshold listener are public state for that
 * handler, and maxDistance holds 100 dp converted to pixels.
 */
package am.fake.caller.ui.call.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.ui.input.TouchHandler;

import widget.ThresholdListener;

public class Style2CircleSwipeButton extends View {
    public float centerX, centerY;
    public boolean pressed = false;

    public final float maxDistance;
    /**
     * knobRadius is in dp and converted at every draw, so 35 dp becomes 105 px on a density-3
     * screen; swipeOffset is added in pixels.
     */
    public float knobRadius = 35f, swipeOffset = 0, swipeStartX;

    public boolean acceptThresholdReached = false;
    public boolean rejectThresholdReached = false;

    public final Paint dotPaint;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public ThresholdListener thresholdListener;
    public static final int DEFAULT_STATE = 0;

    public Style2CircleSwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Converted once at construction: on a density-2 screen this is 200 px.
        maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, getResources().getDisplayMetrics());

        dotPaint = new Paint();
        dotPaint.setColor(Color.GRAY);
        // drawPoint uses the paint's stroke width, so this sets the size of the center dot.
        dotPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        strokePaint.setColor(Color.GRAY);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);

        setOnTouchListener(new TouchHandler(this, 2));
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
        // Clipping is lifted up the parent chain so the knob stays visible when swipeOffset
        // carries it past the view's edges.
        disableClipping(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on every draw, so a size change moves the center without extra handling.
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;

        // The knob and its dot move only horizontally; swipeStartX is not used in drawing.
        canvas.drawPoint(centerX + swipeOffset, centerY, dotPaint);
        float pixelRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, knobRadius, getResources().getDisplayMetrics());

        // Fill is drawn first and the ring on top; with the transparent fill only the ring and dot
        // show unless fillPaint's color is changed.
        canvas.drawCircle(centerX + swipeOffset, centerY, pixelRadius, fillPaint);
        canvas.drawCircle(centerX + swipeOffset, centerY, pixelRadius, strokePaint);
    }

    public void setOnThresholdReachedListener(ThresholdListener listener) {
        this.thresholdListener = listener;
    }
}
