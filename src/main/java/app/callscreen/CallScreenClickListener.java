package app.callscreen;

import am.fake.caller.ui.activities.MainActivity;

import android.os.Vibrator;
import android.view.View;

import app.core.CreditDialogController;

import calls.CallStartTask;

import listeners.ViewClickListener;

import request.CallRequest;

/**
 * One click listener for three call-screen buttons, chosen by action: 0 clears the name and starts
 * a call on a background thread, 1 opens the credit dialog, any other value runs startCall.
 */
public final class CallScreenClickListener extends ViewClickListener {
    public final int action;
    public final CallScreenFragment screen;

    public CallScreenClickListener(CallScreenFragment callScreenFragment, int i2) {
        super();
        this.action = i2;
        this.screen = callScreenFragment;
    }

    @Override // listeners.ViewClickListener
    public final void handleClick(View view2) {
        CallScreenFragment callScreenFragment = this.screen;
        switch (this.action) {
            case 0:
                try {
                    Vibrator vibrator = (Vibrator) callScreenFragment.j().getSystemService("vibrator");
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // Pattern {0, 100} with repeat -1 gives one 100 ms buzz with no delay
                        // before it.
                        vibrator.vibrate(new long[]{0, 100}, -1);
                    }
                    callScreenFragment.nameInput.setText("");
                    if (CallScreenFragment.selectedCharacter != null) {
                        CallRequest callRequest = new CallRequest(10);
                        w.h_2 h2 = callScreenFragment.h();
                        callRequest.callerName = CallScreenFragment.selectedCharacter.name;
                        // The call is prepared off the UI thread; it is skipped when no character
                        // is selected, but the name field is still cleared.
                        new Thread(new CallStartTask(callRequest, h2, callScreenFragment, 8, false)).start();
                    }
                    return;
                } catch (Exception e2) {
                    i3.c_2.a().b(e2);
                    return;
                }
            case 1:
                // Both the host activity and the billing helper are needed for the credit dialog;
                // a host that is not MainActivity does nothing.
                if (callScreenFragment.h() == null || callScreenFragment.callScreenHelper == null) {
                    return;
                }
                w.h_2 h3 = callScreenFragment.h();
                if (h3 instanceof MainActivity) {
                    new CreditDialogController((MainActivity) h3, callScreenFragment.callScreenHelper).showCreditDialog();
                    return;
                }
                return;
            default:
                try {
                    // Any exception from startCall is reported and swallowed so a click never
                    // crashes the screen.
                    callScreenFragment.startCall();
                    return;
                } catch (Exception e10) {
                    i3.c_2.a().b(e10);
                    return;
                }
        }
    }
}
