/*
 * Click handler for the Style5RingScreen reject and accept buttons. It forwards each press to the
 * screen's action listener.
 */
package am.fake.caller.ui.call.ringscreens;

import app.fake.caller.ui.call.CallScreenView;

import am.fake.caller.ui.activities.IncomeCallActivity;

import android.view.View;

public final class Style5ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Style5RingScreen screen;

    public Style5ButtonClickListener(Style5RingScreen style5RingScreen, int i) {
        this.buttonIndex = i;
        this.screen = style5RingScreen;
    }

    @Override
    public final void onClick(View view) {
        CallScreenView callScreen = this.screen;
        // Index 0 rejects and any other index answers, which is the reverse of the Style1 mapping.
        // A null listener ignores the click. A listener that is not an IncomeCallActivity throws
        // ClassCastException.
        switch (this.buttonIndex) {
            case 0:
                int defaultIndex = Style5RingScreen.defaultIndex;
                if (callScreen.listener != null) {
                    ((IncomeCallActivity) callScreen.listener).showRejectScreen();
                }
                return;
            default:
                int defaultIndex2 = Style5RingScreen.defaultIndex;
                if (callScreen.listener != null) {
                    ((IncomeCallActivity) callScreen.listener).switchToAnswerScreen();
                }
        }
    }
}
