package shared;

import am.fake.caller.ui.call.components.CallTimer;
import am.fake.caller.ui.call.components.Style3CallButton;

/**
 * kind 25 is the call timer's tick: it shows the time since the start stored in startTimeMillis and
 * runs again a second later while the timer is on screen. kind 26 starts the style 3 button's fade.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25: {
                CallTimer timer = (CallTimer) target;
                // Elapsed time is measured against the wall clock, so it always reflects real time
                // since startTimeMillis.
                timer.setText(CallTimer.formatDuration(System.currentTimeMillis() - timer.startTimeMillis));
                // Rescheduling stops once the timer leaves the window, so a closed screen does not
                // keep posting to the handler.
                if (timer.isAttachedToWindow()) {
                    timer.handler.postDelayed(this, 1000L);
                }
                return;
            }
            // Every kind but 25 lands here, so target must then be a Style3CallButton.
            default: {
                Style3CallButton button = (Style3CallButton) target;
                button.fadeAnimator.start();
                return;
            }
        }
    }
}
