/*
 * Runnable that closes IncomeCallActivity in one of three ways, chosen by mode at construction.
 */
package app.callbacks;

import am.fake.caller.ui.activities.IncomeCallActivity;

import android.content.Intent;

public final class IncomeCallDismissTask implements Runnable {

    public final int mode; // 0 = finish unless answered, 1 = finish, other = finish and go to the home screen
    public final IncomeCallActivity activity;

    public IncomeCallDismissTask(IncomeCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        IncomeCallActivity activity = this.activity;

        switch (mode) {

            case 0: {

                // Once the answer screen is shown this mode does nothing, so an answered call is
                // not closed. Otherwise vibration is stopped before the activity finishes.
                if (!activity.answerShown) {

                    activity.stopVibrationService();
                    activity.finish();

                }

                return;
            }

            case 1: {

                int defaultIndex = IncomeCallActivity.DEFAULT_INDEX;
                activity.finish();
                return;

            }

            default: {

                int defaultIndex = IncomeCallActivity.DEFAULT_INDEX;

                activity.finish();

                // A MAIN intent with the HOME category brings up the launcher. NEW_TASK is set
                // because the launcher runs in a separate task.
                Intent intent = new Intent(Intent.ACTION_MAIN);

                intent.addCategory(Intent.CATEGORY_HOME);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.startActivity(intent);

            }
        }
    }
}
