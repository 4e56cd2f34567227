/*
 * Animates a swipe button's knob over 300 ms by reposting itself to the button's queue. Each pass
 * moves centerX linearly from startCenterX by up to distance and keeps swipeOffset in step. Once
 * time runs out, it snaps the knob back to swipeStartX and greys the stroke and the dot.
 */
package ui.widget;

import am.fake.caller.ui.call.components.Style2CircleSwipeButton;

import android.graphics.Color;

public final class CircleSwipeTask implements Runnable {
    public final Style2CircleSwipeButton button;
    public final long startTime;
    public final float startCenterX;
    public final float distance;

    public CircleSwipeTask(Style2CircleSwipeButton button, long startTime,
                           float startCenterX, float distance) {
        this.button = button;

        this.startTime = startTime;
        this.startCenterX = startCenterX;
        this.distance = distance;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        // This is elapsed time divided by 300 ms: after 150 ms the value is 0.5, so the knob is
        // halfway along distance.
        float progress = (float) (currentTime - this.startTime) / 300L;

        if (progress < 1) {
            this.button.centerX = this.startCenterX + (distance * progress);
            this.button.swipeOffset = this.button.centerX - this.button.swipeStartX;
            this.button.invalidate();
            button.post(this);
        } else {
            this.button.centerX = this.button.swipeStartX;
            this.button.swipeOffset = 0;
            this.button.strokePaint.setColor(Color.GRAY);
            this.button.dotPaint.setColor(Color.GRAY);
            this.button.invalidate();
        }
    }
}
