/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
 */
package com.android.billingclient.api;

import billing.BillingStatus;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingStatus result);
}
