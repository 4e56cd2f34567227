/*
 * Paints a layered backdrop on every draw: a solid start-color fill, an end-color radial glow near
 * the top right, an end-color linear fade across the top, and a hundred scattered dots. onDraw
 * dereferences the paint and random fields, but nothing here assigns them, so both must be set
 * before the view first draws. The variant field is stored but not read.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import java.util.Random;

public final class AnimatedBackgroundView extends View {
    public final int variant;
    public LinearGradient gradient;
    public Paint paint;
    public Random random;
    public int endColor;
    public int startColor;

    public AnimatedBackgroundView(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();
        int height = this.getHeight();

        this.paint.setColor(startColor);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, (float) width, (float) height, paint);

        // The glow sits 200 px in from the right edge and 180 px down, with a 300 px radius, so a
        // width of 1080 puts it at x 880; CLAMP keeps everything past the radius at the
        // transparent end value.
        float posX = (float) (width - 200);
        float posY = 180.0F;
        float radius = 300.0F;

        RadialGradient gradient = new RadialGradient(posX, posY, radius,
                endColor, 0, Shader.TileMode.CLAMP);
        Paint radialPaint = new Paint();
        radialPaint.setShader(gradient);
        canvas.drawRect(0, 0, (float) width, (float) height, radialPaint);
        this.gradient = new LinearGradient(0.0F, 0.0F,
                    (float) width, 300.0F,
                    new int[]{endColor, 0}, null, Shader.TileMode.CLAMP);
        Paint linearPaint = new Paint();
        linearPaint.setShader(this.gradient);
        canvas.drawRect(0, 0, (float) width, (float) height, linearPaint);
        // Dropping the shader makes the dots come out as flat end-color circles.
        paint.setShader(null);
        paint.setColor(endColor);
        // 100 random dots in the top third
        for (int i = 0; i < 100; i++) {
            float x = random.nextFloat() * width;
            // height / 3 is integer division, so a height of 1000 keeps the dots above y 333; the
            // dot radii fall in the range 2 to 5.
            float y = random.nextFloat() * (height / 3);
            float dotRadius = random.nextFloat() * 3 + 2;
            canvas.drawCircle(x, y, dotRadius, paint);
        }
    }


}
