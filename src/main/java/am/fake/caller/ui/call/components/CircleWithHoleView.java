/*
 * A plain view that fills one black circle whose center and radius come from its public float
 * fields, which each draw reads afresh.
 */
package am.fake.caller.ui.call.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleWithHoleView extends View {
    public static final int DEFAULT_STATE = 0;
    public final Paint circlePaint;

    public final long animationDuration = 650;
    public float centerX, centerY, radius, unusedOffset;

    public CircleWithHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        circlePaint = new Paint();
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fields start at zero, so nothing visible is drawn until a caller sets radius, and
        // new values show only after a redraw.
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }
}
