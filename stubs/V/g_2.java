/*
 * Stand-in for the billing client state listener (onBillingSetupFinished) a connection is started
 * with: it logs the setup result.
 */
package V;

import android.util.Log;

import billing.BillingStatus;

public final class g_2 {
    public g_2(I1.n_2 connection, int kind) {
    }

    public final void r(BillingStatus result) {
        Log.d("BillingManager", "Billing setup finished: " + result.responseCode + " " + result.debugMessage);
    }
}
