package com.google.android.gms.internal.ads;

import am.fake.caller.ui.activities.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.listeners.CoinManager;

import billing.BillingStatus;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import I1.n_2;

import java.util.HashSet;

/**
 * Consume listener of a purchase the coin server accepted: on success the token joins MyPrefs
 * "purchaseTokens" (so it is never reported again) and the pages fetch the new balance; c() is the
 * failure path.
 */
public final class wD implements ConsumeResponseListener {
    public final n_2 billing;
    public final Purchase purchase;
    /**
     * flag is stored but never read in this class.
     */
    public final boolean flag;

    public wD(n_2 billing, Purchase purchase, boolean flag) {
        this.billing = billing;
        this.purchase = purchase;
        this.flag = flag;
    }

    @Override
    public final void onConsumeResponse(BillingStatus result, String purchaseToken) {
        // Any non-zero code goes to c(), which only logs, so the token is not stored.
        if (result.responseCode != 0) {
            c();
            return;
        }
        final Activity activity = billing.d;
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The class lock stops two replies from each reading the old set and dropping the other's
        // token. The set is copied, because the one returned by getStringSet must not be modified.
        synchronized (wD.class) {
            HashSet<String> tokens = new HashSet<>(prefs.getStringSet("purchaseTokens", new HashSet<String>()));
            tokens.add(purchaseToken);
            prefs.edit().putStringSet("purchaseTokens", tokens).apply();
        }
        // The cached balance predates this purchase.
        CoinManager.cacheLock.lock();
        try {
            // The reset happens under cacheLock, the same lock that guards the cached balance.
            CoinManager.cacheTimestamp = 0;
        } finally {
            CoinManager.cacheLock.unlock();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) activity).stopFragmentTasks();
            }
        });
    }

    public final void c() {
        Log.w("BillingManager", "Purchase not consumed: " + purchase.getPurchaseToken());
    }
}
