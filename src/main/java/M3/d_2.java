package M3;

import android.util.Log;

import billing.BillingStatus;
import billing.ProductListListener;

import I1.n_2;

import java.util.ArrayList;

/**
 * Product-details listener of BillingManager.launchPurchase: with the details of the product it
 * starts the purchase flow on the connection's activity; with none it only logs.
 */
public final class d_2 implements ProductListListener {
    public final n_2 client;
    public final String productId;

    public d_2(n_2 client, String productId) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public final void onResult(ArrayList list) {
        // A null list is handled like an empty one, so nothing is launched.
        if (list == null || list.isEmpty()) {
            Log.w("BillingManager", "No product details for " + productId);
            return;
        }
        // Only the first product detail is used; any further entries in the list are ignored.
        BillingStatus result = client.b.launchBillingFlow(client.d, (n1.e) list.get(0));
        Log.d("BillingManager", "Purchase flow for " + productId + ": " + result.responseCode);
    }
}
