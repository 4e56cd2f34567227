/*
 * Click handler for the two Style1RingScreen call buttons. It forwards a press to the screen's
 * action listener as answer or reject, depending on the index given at construction.
 */
package am.fake.caller.ui.call.ringscreens;

import app.fake.caller.ui.call.CallScreenView;

import am.fake.caller.ui.activities.IncomeCallActivity;

import android.view.View;

import callinfo.CallActionListener;

public final class Style1ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Style1RingScreen screen;

    public Style1ButtonClickListener(Style1RingScreen style1RingScreen, int i) {
        this.buttonIndex = i;
        this.screen = style1RingScreen;
    }

    @Override
    public final void onClick(View view) {
        CallScreenView callScreen = this.screen;
        // Index 0 answers and any other index rejects. A null listener makes the click do nothing.
        // A listener that is not an IncomeCallActivity makes the cast throw ClassCastException.
        switch (this.buttonIndex) {
            case 0:
                int defaultIndex = Style1RingScreen.defaultIndex;
                CallActionListener listener = callScreen.listener;
                if (listener != null) {
                    ((IncomeCallActivity) listener).switchToAnswerScreen();
                }
                return;
            default:
                int defaultIndex2 = Style1RingScreen.defaultIndex;
                CallActionListener listener2 = callScreen.listener;
                if (listener2 != null) {
                    ((IncomeCallActivity) listener2).showRejectScreen();
                }
        }
    }
}
