/*
 * Every branch works on the ScheduleCallFragment given at construction and reads its views, its
 * static selectedCharacter or its billing helper at the moment of the tap, so the listener itself
 * keeps no state beyond the fixed action. Action 0 hands the prompt work to AiServerTask off the
 * UI thread, while actions 1 and 2 run on the click thread.
 */
package app.callscreen;

import am.fake.caller.ui.activities.MainActivity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.CreditDialogController;
import app.listeners.ViewClickListener;

import calls.AiServerTask;

import crash.CrashReporter;

import request.PromptRequest;

/**
 * One click listener for three call-screen buttons, chosen by action: 0 clears the name and starts
 * a call on a background thread, 1 opens the credit dialog, any other value runs scheduleCall.
 */
public final class CallScreenClickListener extends ViewClickListener {
    public final int action;
    public final ScheduleCallFragment screen;

    public CallScreenClickListener(ScheduleCallFragment fragment, int clickAction) {
        super();
        this.action = clickAction;
        this.screen = fragment;
    }

    @Override // listeners.ViewClickListener
    public final void onThrottledClick(View view) {
        ScheduleCallFragment fragment = this.screen;
        switch (this.action) {
            case 0:
                try {
                    Vibrator vibrator = (Vibrator) fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null && vibrator.hasVibrator()) {
                        // The pattern {0, 100} with repeat index -1 vibrates once for 100 ms, with
                        // no initial wait.
                        vibrator.vibrate(new long[]{0, 100}, -1);
                    }
                    fragment.promptInput.setText("");
                    // The request is keyed by the character's name, such as "police". With no
                    // selection the field is still cleared, but no request is sent.
                    if (ScheduleCallFragment.selectedCharacter != null) {
                        PromptRequest promptRequest = new PromptRequest(10);
                        FragmentActivity activity = fragment.getActivity();
                        promptRequest.characterKey = ScheduleCallFragment.selectedCharacter.name;
                        // AiServerTask also receives the activity and the fragment, and it runs on
                        // its own thread, so the click returns before the request finishes.
                        new Thread(new AiServerTask(promptRequest, activity, fragment, 8, false)).start();
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 1:
                // Both the host activity and the billing helper must exist. The dialog appears
                // only when the host is a MainActivity; otherwise the click does nothing.
                if (fragment.getActivity() == null || fragment.callScreenHelper == null) {
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    new CreditDialogController((MainActivity) activity, fragment.callScreenHelper).showCreditDialog();
                    return;
                }
                return;
            default:
                try {
                    // Any exception from scheduleCall is reported and swallowed so a click never
                    // crashes the screen.
                    fragment.scheduleCall();
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
        }
    }
}
