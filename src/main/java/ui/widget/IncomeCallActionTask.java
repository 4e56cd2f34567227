package ui.widget;

import common.LayoutHolder;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.components.Style2AcceptRejectLayout;

/**
 * Action 0 opens the other screen; every other value dismisses the call.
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
        // holder.value and layout.listener have to be these types, or the casts throw
        // ClassCastException.
        Style2AcceptRejectLayout layout = (Style2AcceptRejectLayout) holder.value;
        switch (action) {
            case 0:
                ((IncomeCallActivity) layout.listener).showOtherScreen();
                return;
            default:
                ((IncomeCallActivity) layout.listener).dismissCall();
                return;
        }
    }
}
