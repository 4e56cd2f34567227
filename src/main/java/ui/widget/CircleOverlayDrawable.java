/*
 * Draws a translucent white ring: a shaded disc with a smaller concentric disc erased from it,
 * both centred on the given point, inside an offscreen layer of width by height. The paints are
 * created on the first draw and reused afterwards.
 */
package ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

/**
 * Special drawable for the circle overlay: a translucent circle
 * with a cleared inner circle.
 */
public final class CircleOverlayDrawable extends Drawable {
    public final float outerRadius;
    public final float innerRadius;
    public final float centerX;
    public final float centerY;
    public Paint clearPaint;
    public Paint shadePaint;
    public final int width;
    public final int height;

    public CircleOverlayDrawable(int width, int height, float centerX, float centerY,
                          float outerRadius, float innerRadius) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.outerRadius = outerRadius;
        this.innerRadius = innerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadePaint == null) {
            // init paints
            shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // An alpha of 0x99 is 153 of 255, so the white is about 60% opaque.
            shadePaint.setColor(0x99FFFFFF);
            clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        // create a new transparent layer
        int saveCount = canvas.saveLayer(0, 0, width, height, null);

        canvas.drawCircle(centerX, centerY, outerRadius, shadePaint);
        // CLEAR makes the covered pixels of the current layer transparent. Because it lands in the
        // saveLayer buffer and not on the target canvas, it cuts only the shaded disc, leaving a
        // hole of innerRadius. An innerRadius of 0 leaves a full disc, and one at or above
        // outerRadius leaves nothing.
        canvas.drawCircle(centerX, centerY, innerRadius, clearPaint);

        // now we can apply the new layer (canvas) to the original canvas
        canvas.restoreToCount(saveCount);
    }

    @Override public void setAlpha(int alpha) {
        // not required
    }

    @Override public void setColorFilter(ColorFilter cf) {
        // not required
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
