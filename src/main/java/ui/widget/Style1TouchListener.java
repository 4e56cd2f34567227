/*
 * Turns a vertical drag on the call button's view into a see-through circle and a click. A press
 * resets the view to startY, triples its size and shows it. Each move redraws a
 * CircleOverlayDrawable whose hole grows with the drag. Release fires the button's click listener
 * if the drag went far enough, then hides the view.
 */
package ui.widget;

import am.fake.caller.ui.call.components.Style1CallButton;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the style 1 of the call button
 */
public final class Style1TouchListener implements View.OnTouchListener {
    public final Style1CallButton button;
    public final View view;

    public Style1TouchListener(Style1CallButton button, View view) {
        this.button = button;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean handled = true;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    // Any other action, such as cancel, returns false and is not consumed.
                    handled = false;
                } else {
                    // Because of the touchOffset taken at the press, this equals startY plus the
                    // finger's travel: startY 100, a press at 500 and the finger now at 560 give
                    // 160, a progress of 80 and a hole of 0.8 of the radius.
                    this.button.dragDistance = (int) (event.getRawY() + this.button.touchOffset);
                    // progress 0..100, taken from half the drag distance
                    int progress = Math.max(0, Math.min(Math.abs(this.button.dragDistance) / 2, 100));
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setBackground(null);
                    int width = view.getWidth();
                    int height = view.getHeight();
                    float centerX = width / 2.0F;
                    float centerY = height / 2.0F;
                    float radius = Math.min(centerX, centerY);
                    // Clearing first stops one overlay from piling up per move event.
                    view.getOverlay().clear();
                    CircleOverlayDrawable overlay = new CircleOverlayDrawable(width, height, centerX, centerY,
                            radius, progress / 100.0F * radius);
                    view.getOverlay().add(overlay);
                    view.invalidate();
                }
            } else {
                // A release counts only when the drag distance exceeds 200 in either direction;
                // the view is hidden whatever the distance.
                if (Math.abs(this.button.dragDistance) > 200) {
                    View.OnClickListener listener = this.button.clickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view.setY(this.button.startY);
            this.button.dragDistance = 0;
            this.button.touchOffset = this.button.startY - event.getRawY();
            view.setScaleX(3.0F);
            view.setScaleY(3.0F);
            view.setVisibility(View.VISIBLE);
        }
        return handled;
    }
}
