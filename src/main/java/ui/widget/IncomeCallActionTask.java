package ui.widget;

import swipe.LayoutHolder;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;

/**
 * Action 0 (knob swiped to the left) rejects; every other value (to the right, the accept side)
 * answers.
 */
public final class IncomeCallActionTask implements Runnable {
    public final int action;
    public final LayoutHolder holder;

    public IncomeCallActionTask(LayoutHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // holder.layout and layout.listener have to be these types, or the casts throw
        // ClassCastException.
        Style2AcceptRejectLayout layout = holder.layout;
        switch (action) {
            case 0:
                ((IncomeCallActivity) layout.listener).showRejectScreen();
                return;
            default:
                ((IncomeCallActivity) layout.listener).switchToAnswerScreen();
                return;
        }
    }
}
