package shared;

import android.view.MotionEvent;
import android.view.View;

import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.components.Style3CallButton;

/**
 * Horizontal drag of the style 3 call button. The icons are tinted as the button moves (green to
 * the left, red to the right) and the swipe listener follows the distance. Released beyond
 * THRESHOLD pixels, a drag to the left answers and a drag to the right rejects; a shorter drag
 * springs back.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public static final int THRESHOLD = 300;
    public final int kind;
    public final Style3CallButton button;

    public ButtonTouchListener(Style3CallButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Style3CallButton button = this.button;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracts the current offset, so touching a button that has not sprung back yet
                // does not make it jump.
                button.startX = event.getRawX() - v.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - button.startX;
                button.movementFactor = dx;
                v.setTranslationX(dx);
                // The sign picks the tint, negative left and positive right; fractions of a pixel
                // are dropped.
                button.setTintBasedOnMovementFactor((int) dx);
                if (button.swipeListener != null) {
                    // Progress falls from 1 at rest to 0 at THRESHOLD: 150 px gives 0.5, and past
                    // 300 it stays 0.
                    button.swipeListener.setProgress(1f - Math.min(Math.abs(dx) / THRESHOLD, 1f));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The last MOVE distance; a tap without MOVE leaves 0 and springs back. Reset so
                // the next gesture starts clean.
                float dx = button.movementFactor;
                button.movementFactor = 0;
                // CANCEL never acts, however far the drag went; with no listener the button
                // springs back too.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) >= THRESHOLD && button.listener != null) {
                    if (dx < 0) {
                        ((IncomeCallActivity) button.listener).switchToAnswerScreen();
                    } else {
                        ((IncomeCallActivity) button.listener).showRejectScreen();
                    }
                    // After an answer or reject the button stays where it was released.
                    return true;
                }
                v.animate().translationX(0f).setDuration(200).start();
                button.setTintBasedOnMovementFactor(0);
                if (button.swipeListener != null) {
                    button.swipeListener.reset();
                }
                return true;
            }
        }
        // Other actions are left to the view.
        return false;
    }
}
