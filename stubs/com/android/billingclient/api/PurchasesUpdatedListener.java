/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: gets the purchases a billing client
 * receives.
 */
package com.android.billingclient.api;

import billing.BillingStatus;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingStatus result, List purchases);
}
