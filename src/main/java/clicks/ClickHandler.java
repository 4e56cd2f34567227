package clicks;

import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.elements.CustomBottomNavigation;
import am.fake.caller.ui.fragments.HomeFragment;

import android.app.Dialog;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.CreditDialogController;
import app.fake.caller.ui.call.CallScreenView;
import app.listeners.FeedbackDialog;

import crash.CrashReporter;

/**
 * Shared click listener whose action is picked by kind: 3-7 end the call from an answer screen,
 * 9 closes the app from the consent dialog, 10 closes the feedback dialog, 11 closes the rate
 * dialog, 12 opens the credits dialog from the toolbar, 13 opens the drawer and 14 switches the
 * bottom tab. The target must match the kind, or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The runtime type of target depends on kind.
     */
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // Kinds 3 to 7 all share this one action.
                CallScreenView screen = (CallScreenView) target;
                // Answer screens shown as a preview have no listener, so the tap does nothing.
                if (screen.listener != null) {
                    ((IncomeCallActivity) screen.listener).showCallEnded();
                }
                return;
            }
            case 9:
                ((FeedbackDialog) target).activity.finish();
                return;
            case 10: {
                Dialog dialog = ((FeedbackDialog) target).dialog;
                // With a null dialog the tap does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 11:
                ((Dialog) target).dismiss();
                return;
            case 12: {
                MainActivity activity = (MainActivity) target;
                // Failures while finding the fragment or showing the dialog are recorded and
                // swallowed, so this tap cannot crash the activity.
                try {
                    HomeFragment homeFragment = activity.findHomeFragment();
                    // The credits dialog opens only once the home page exists and holds demoState.
                    // Otherwise the tap does nothing.
                    if (homeFragment != null && homeFragment.demoState != null) {
                        new CreditDialogController(activity, homeFragment.demoState).showCreditDialog();
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                return;
            }
            case 13:
                ((DrawerLayout) target).openDrawer(GravityCompat.START);
                return;
            // Every kind not listed above, including 0 to 2 and 8, lands here, so its target must
            // be a CustomBottomNavigation.
            default:
                ((CustomBottomNavigation) target).handleTabClick(view);
        }
    }
}
