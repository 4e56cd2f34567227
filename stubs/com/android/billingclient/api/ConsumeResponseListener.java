/*
 * Stand-in for Play Billing's ConsumeResponseListener.
 */
package com.android.billingclient.api;

import billing.BillingStatus;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingStatus result, String purchaseToken);
}
