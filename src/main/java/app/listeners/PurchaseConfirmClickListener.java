/*
 * Handles two confirm actions: the credit dialog's buy button and the delete button for an alarm
 * entry. In the credit dialog it starts a purchase for the checked pack through the controller's
 * BillingManager, or hands the third option to the activity's backgroundTask, and then closes the
 * dialog. For an alarm entry it logs the press and opens a confirmation dialog whose buttons use
 * DeleteTimerClickListener and CancelClickListener.
 */
package app.listeners;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;

import analytics.EventLogger;
import app.alarm.ScheduledAlarm;
import app.core.CreditDialogController;
import app.dialogs.BillingManager;
import timers.CancelClickListener;
import timers.DeleteTimerClickListener;

import character.CharacterCatalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

/**
 * kind 0 expects a CreditDialogController in holder and a Dialog in dialog. Any other kind expects
 * a CharacterCatalog and a ScheduledAlarm.
 */
public final class PurchaseConfirmClickListener extends ViewClickListener {
    public final int kind;
    public final Object holder;
    public final Object dialog;

    public PurchaseConfirmClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.dialog = obj2;
    }

    @Override // app.listeners.ViewClickListener
    public final void onThrottledClick(View view) {
        switch (this.kind) {
            case 0:
                CreditDialogController creditDialogController = (CreditDialogController) this.holder;
                // Buttons are checked in the order 50, 200, then the third option, the same
                // buttons CreditChoiceClickListener sets; if none is checked nothing starts, but
                // the dialog still closes.
                if (((RadioButton) creditDialogController.renderContext).isChecked()) {
                    BillingManager billingManager = (BillingManager) creditDialogController.statsHolder;
                    if (billingManager != null) {
                        // Product ids are fixed strings, and a null BillingManager skips the
                        // purchase without notice.
                        billingManager.launchPurchase("50_credits");
                    }
                } else if (((RadioButton) creditDialogController.adMetadata).isChecked()) {
                    BillingManager billingManager2 = (BillingManager) creditDialogController.statsHolder;
                    if (billingManager2 != null) {
                        billingManager2.launchPurchase("200_credits");
                    }
                } else if (((RadioButton) creditDialogController.userPrefs).isChecked()) {
                    // The third option acts only while the activity exists, is not finishing and
                    // has a backgroundTask.
                    Activity activity = (MainActivity) creditDialogController.adSession;
                    if (activity != null && !activity.isFinishing()) {
                        MainActivity mainActivity = (MainActivity) creditDialogController.adSession;
                        if (mainActivity instanceof MainActivity) {
                            com.google.android.gms.internal.measurement.b_2 backgroundTask = mainActivity.backgroundTask;
                            if (backgroundTask != null) {
                                backgroundTask.b();
                            }
                        }
                    }
                }
                // The dialog is dismissed on every path of this branch, after any purchase has
                // been started.
                Dialog dialog2 = (Dialog) this.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                Context context2 = view.getContext();
                CharacterCatalog characterCatalog = (CharacterCatalog) this.holder;
                // getClass() serves as a null check on the catalog before anything is shown.
                characterCatalog.getClass();
                // The event is logged before the confirmation appears, so it counts presses rather
                // than completed deletions.
                EventLogger.logEvent(context2, "press delete timer");
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context2);
                String string = context2.getString(R.string.delete_call_title);
                dialogBuilder.setTitle(string);
                dialogBuilder.setMessage(context2.getString(R.string.delete_call_message));
                String string1 = context2.getString(R.string.delete);
                // DeleteTimerClickListener receives the ScheduledAlarm and is run only from the confirm
                // dialog's positive button.
                DeleteTimerClickListener deleteListener = new DeleteTimerClickListener(characterCatalog, context2, (ScheduledAlarm) this.dialog);
                dialogBuilder.setPositiveButton(string1, deleteListener);
                String string2 = context2.getString(R.string.cancel);
                CancelClickListener cancelListener = new CancelClickListener();
                dialogBuilder.setNegativeButton(string2, cancelListener);
                dialogBuilder.create().show();
                return;
        }
    }
}
