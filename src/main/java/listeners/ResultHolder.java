/*
 * Keeps no state and does nothing beyond one debug log line, so a failed acknowledgement is not
 * retried here.
 */
package listeners;

import android.util.Log;

import billing.BillingStatus;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/**
 * Acknowledge listener of a purchase: logs the answer.
 */
public final class ResultHolder implements AcknowledgePurchaseResponseListener {

    @Override
    public final void onAcknowledgePurchaseResponse(BillingStatus result) {
        Log.d("BillingManager", "Purchase acknowledged: " + result.responseCode + " " + result.debugMessage);
    }
}
