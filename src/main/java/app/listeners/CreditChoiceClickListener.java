/*
 * Handles a tap on one of three credit options in the credit dialog, with kind selecting the
 * option: 0 for 50 credits, 1 for 200 credits and any other value for the option labelled with
 * watch_ad, worth 2 credits. Each branch checks its own radio button and unchecks the other two,
 * then rewrites the count, action and detail texts held by the CreditDialogController.
 * ViewClickListener supplies the one-second throttle. Any exception, such as a failed cast, is
 * swallowed and can leave the views partly updated.
 */
package app.listeners;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;

import app.core.CreditDialogController;
import app.dialogs.BillingManager;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public final class CreditChoiceClickListener extends ViewClickListener {
    public final int kind;
    public final CreditDialogController holder;

    public CreditChoiceClickListener(CreditDialogController creditDialogController, int i) {
        this.kind = i;
        this.holder = creditDialogController;
    }

    @Override // app.listeners.ViewClickListener
    public final void onThrottledClick(View view) {
        CreditDialogController creditDialogController = this.holder;
        switch (this.kind) {
            case 0:
                // renderContext is the 50-credit button, adMetadata the 200-credit one and
                // userPrefs the third; PurchaseConfirmClickListener reads the same buttons to pick
                // what to buy.
                try {
                    ((RadioButton) creditDialogController.adMetadata).setChecked(false);
                    ((RadioButton) creditDialogController.userPrefs).setChecked(false);
                    ((RadioButton) creditDialogController.renderContext).setChecked(true);
                    MainActivity activity = (MainActivity) creditDialogController.adSession;
                    // Fills credits_count's placeholder with 50 for the count text.
                    String credits = activity.getString(R.string.credits_count, Integer.valueOf(50));
                    ((TextView) creditDialogController.adType).setText(credits);
                    MainActivity activity2 = (MainActivity) creditDialogController.adSession;
                    ((TextView) creditDialogController.settings).setText(activity2.getString(R.string.buy_now));
                    ((TextView) creditDialogController.videoState).setText("");
                    // The detail text was cleared just before, so a null lastSku leaves it empty
                    // instead of showing a previous option's text.
                    String str = ((BillingManager) creditDialogController.statsHolder).lastSku;
                    if (str != null) {
                        ((TextView) creditDialogController.videoState).setText(str);
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    ((RadioButton) creditDialogController.renderContext).setChecked(false);
                    ((RadioButton) creditDialogController.userPrefs).setChecked(false);
                    ((RadioButton) creditDialogController.adMetadata).setChecked(true);
                    MainActivity activity3 = (MainActivity) creditDialogController.adSession;
                    String credits2 = activity3.getString(R.string.credits_count, Integer.valueOf(200));
                    ((TextView) creditDialogController.adType).setText(credits2);
                    MainActivity activity4 = (MainActivity) creditDialogController.adSession;
                    ((TextView) creditDialogController.settings).setText(activity4.getString(R.string.buy_now));
                    ((TextView) creditDialogController.videoState).setText("");
                    // The 200-credit branch shows lastType, not lastSku, in the same detail field.
                    String str2 = ((BillingManager) creditDialogController.statsHolder).lastType;
                    if (str2 != null) {
                        ((TextView) creditDialogController.videoState).setText(str2);
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                try {
                    ((RadioButton) creditDialogController.renderContext).setChecked(false);
                    ((RadioButton) creditDialogController.adMetadata).setChecked(false);
                    ((RadioButton) creditDialogController.userPrefs).setChecked(true);
                    MainActivity activity5 = (MainActivity) creditDialogController.adSession;
                    // The third option uses the watch_ad text for both the action and the detail
                    // fields and never reads the BillingManager.
                    String string = activity5.getString(R.string.watch_ad);
                    MainActivity activity6 = (MainActivity) creditDialogController.adSession;
                    String credits3 = activity6.getString(R.string.credits_count, Integer.valueOf(2));
                    ((TextView) creditDialogController.adType).setText(credits3);
                    ((TextView) creditDialogController.settings).setText(string);
                    ((TextView) creditDialogController.videoState).setText(string);
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
