/*
 * Runs one of two endless animations and calls invalidate from onDraw each frame. Mode 0 grows and
 * shrinks a radial gradient centred on the top edge; mode 1 fades a flat fill between colorStart
 * and colorEnd. paint must be assigned before the first draw. Any other mode draws nothing but
 * still schedules redraws.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

/**
 * Animated gradient view: either a pulsing radial gradient (mode 0)
 * or a color fade between two colors (mode 1).
 */
public final class PulseGradientView extends View {

    public Paint paint;
    public int colorStart;

    public int colorEnd;

    public int colorEdge;

    public int maxRadius;

    public float pulseRadius;

    public int pulseDirection;
    public int speed;

    public float colorFraction;

    public int animationMode;
    public int fractionDirection;

    public PulseGradientView(Context context) {
        super(context);
    }

    public final void interpolateColor() {
        // Each channel is a linear blend of the two colors: an alpha going from 0 to 255 at
        // fraction 0.5 gives 127 once the int cast truncates.
        int a = (int) (Color.alpha(colorStart) + (Color.alpha(colorEnd) - Color.alpha(colorStart)) * colorFraction);
        int r = (int) (Color.red(colorStart) + (Color.red(colorEnd) - Color.red(colorStart)) * colorFraction);
        int g = (int) (Color.green(colorStart) + (Color.green(colorEnd) - Color.green(colorStart)) * colorFraction);
        int b = (int) (Color.blue(colorStart) + (Color.blue(colorEnd) - Color.blue(colorStart)) * colorFraction);
        paint.setColor(Color.argb(a, r, g, b));
    }

    public final void updateGradient() {
        float centerX = getWidth() / 2;
        float radius = pulseRadius + 50;
        int[] colors = {colorStart, colorEnd, colorEdge};
        RadialGradient gradient = new RadialGradient(centerX, 0, radius, colors, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animationMode == 0) {
            pulseRadius += pulseDirection * speed;
            // The radius bounces between maxRadius / 3 (integer division) and maxRadius, and flips
            // only after it has stepped past a bound; a maxRadius of 300 swings roughly from 100
            // to 300.
            if (pulseRadius > maxRadius || pulseRadius < maxRadius / 3) {
                pulseDirection *= -1;
            }
            updateGradient();
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        } else if (animationMode == 1) {
            // A speed of 5 moves the fraction 0.05 per frame, so each sweep takes about 20 frames;
            // the fraction is clamped to the range 0 to 1 before the direction flips.
            colorFraction += fractionDirection * speed * 0.01;
            if (colorFraction > 1) {
                colorFraction = 1;
                fractionDirection = -1;
            } else if (colorFraction < 0) {
                colorFraction = 0;
                fractionDirection = 1;
            }
            interpolateColor();
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        invalidate();
    }
}
