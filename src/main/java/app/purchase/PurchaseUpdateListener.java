package app.purchase;

import android.util.Log;

import billing.BillingStatus;

import com.android.billingclient.api.PurchasesUpdatedListener;

import I1.n_2;

import java.util.List;

/**
 * Purchases listener of a billing connection: logs each purchase, then hands each one to
 * PurchaseConsumer kind 0 on a worker thread, since that talks to the coin server.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final n_2 billing;

    public PurchaseUpdateListener(n_2 billing) {
        this.billing = billing;
    }

    @Override
    public final void onPurchasesUpdated(BillingStatus result, final List purchases) {
        // Response code 0 is the billing OK code. Any other code, or a null list, means there is
        // nothing to process, so only the reason is logged.
        if (result.responseCode != 0 || purchases == null) {
            Log.d("BillingManager", "No purchase: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        purchases.forEach(new ActionConsumer(0));
        // Each update gets its own thread. The list is shared with that thread, which is why it is
        // final.
        new Thread(new Runnable() {
            @Override
            public void run() {
                purchases.forEach(new PurchaseConsumer(billing, 0));
            }
        }).start();
    }
}
