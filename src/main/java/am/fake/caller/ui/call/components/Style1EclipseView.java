/*
 * Draws a crescent: a white disk sized to the view's shorter side, from which an overlapping disk
 * of equal radius is erased inside an offscreen layer.
 */
package am.fake.caller.ui.call.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class Style1EclipseView extends View {
    public final Paint paint;

    public Style1EclipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division happens before the float conversion, so a 101×100 view gets radius 50.
        float radius = Math.min(width, height) / 2;

        float cx = width / 2f;
        float cy = height / 2f;
        // The separate layer confines the CLEAR pass to this view's own pixels instead of erasing
        // what was drawn beneath.
        int saveCount = canvas.saveLayer(0, 0, width, height, null);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.YELLOW);

        // With radius 50 the cutting disk's center sits 70 px left and 30 px down, about 76 px
        // away, under the 100 px sum of radii, so a crescent remains toward the upper right.
        float offsetX = -radius * 1.4f;
        float offsetY = radius * 0.6f;
        canvas.drawCircle(cx + offsetX, cy + offsetY, radius, paint);

        // The paint is reused on every frame, so the mode is reset or the next white disk would be
        // cleared as well.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }
}
