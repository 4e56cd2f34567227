/*
 * Handles each Play Billing purchase in one of two modes, chosen by kind. Mode 0 requests
 * acknowledgement of the purchase. Then, for a token not already stored in the activity's
 * preferences, it posts the device id, token and product id to the coin server. Only on a
 * "success" status does it request consumption, with a listener that finishes the flow. Any other
 * kind appends the purchase's product list to the helper's list. Both modes read from the shared
 * billing helper: its client, its activity and its list.
 */
package app.purchase;

import C4.w_2;

import J1.j_2;

import Q1.o_2;

import am.fake.caller.ui.activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.listeners.CoinManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.wD;

import i2.e;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import listeners.ResultHolder;

import billing.BillingStatus;
import billing.k_2;

import org.json.JSONException;
import org.json.JSONObject;

import I1.n_2;

import crash.CrashReporter;

public final class PurchaseConsumer implements Consumer {

    /**
     * 0 selects acknowledge-and-consume; every other value selects the product-list append.
     */
    public final int kind;
    /**
     * Shared helper; accept casts its b field to the billing client and its d field to
     * MainActivity, so both must hold those types.
     */
    public final n_2 billing;

    public PurchaseConsumer(n_2 instance, int kind) {
        this.kind = kind;
        this.billing = instance;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Purchase purchase = (Purchase) obj;
        switch (kind) {
            case 0:
                n_2 billingHelper = billing;
                String str = purchase.getPurchaseToken();
                if (str == null) {
                    // A null token stops the flow before any request is made.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Acknowledge the purchase
                w_2 callRequest = new w_2(12);
                callRequest.s = str;
                ResultHolder acknowledgePurchaseResponseListener = new ResultHolder();
                n1.a_2 client = (n1.a_2) billingHelper.b;
                // Each failed check only reports a result through client.f and skips the
                // acknowledge request; the token lookup and server post below still run either
                // way.
                if (!client.a()) {
                    client.f.u(e.x(2, 3, k_2.j));
                } else if (TextUtils.isEmpty(callRequest.s)) {
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient",
                            "Please provide a valid purchase token.");
                    client.f.u(e.x(26, 3, k_2.g));
                } else if (!client.l) {
                    client.f.u(e.x(27, 3, k_2.b));
                } else if (client.f(new o_2(client, callRequest, acknowledgePurchaseResponseListener, 3), 30000L,
                        new Yp(client, 11, acknowledgePurchaseResponseListener), client.c()) == null) {
                    BillingStatus acknowledgeResult = client.e();
                    client.f.u(e.x(25, 3, acknowledgeResult));
                }

                MainActivity main = (MainActivity) billingHelper.d;
                SharedPreferences sharedPreferences = main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // Tokens stored under "purchaseTokens" are skipped, so a purchase already listed
                // is neither reported nor consumed again. This method only reads that set; the
                // consume listener (wD) adds the token once the purchase is consumed.
                Set<String> set = sharedPreferences.getStringSet("purchaseTokens", new HashSet());
                List<String> purchaseTokens = new ArrayList(set);
                if (!purchaseTokens.contains(purchase.getPurchaseToken())) {
                    String productId = (String) purchase.a().get(0);
                    // The device's Android ID is what the server receives as device_id.
                    String deviceId = Settings.Secure.getString(main.getContentResolver(), "android_id");
                    String purchaseId = purchase.getPurchaseToken();
                    String purchaseDetails = null;
                    try {
                        JSONObject request = new JSONObject();
                        request.put("device_id", deviceId);
                        request.put("purchase_token", purchaseId);
                        request.put("product_id", productId);
                        request.put("coins", 0);
                        JSONObject response = CoinManager.postPurchase(request);
                        // A null response leaves purchaseDetails null, so the purchase is not
                        // consumed here.
                        if (response != null) {
                            purchaseDetails = response.optString("status", null);
                            response.optString("error", null);
                        }
                    } catch (JSONException ex) {
                        CrashReporter.getInstance().recordException(ex);
                        Log.e("CoinManagerApi", "Error creating JSON for purchase", ex);
                    }
                    // The match ignores case, so "SUCCESS" also leads to consumption; any other
                    // status, or null, leaves the purchase unconsumed here.
                    if ("success".equalsIgnoreCase(purchaseDetails)) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Consume the purchase once the server accepted it
                        w_2 callRequest2 = new w_2(13);
                        callRequest2.s = purchaseToken;
                        wD consumeListener = new wD(billingHelper, purchase, false);
                        // On a disconnected client, or when f returns null, the listener's c() is
                        // still called, so the consume step always ends through the listener.
                        if (!client.a()) {
                            client.f.u(e.x(2, 4, k_2.j));
                            consumeListener.c();
                        } else if (client.f(new o_2(client, callRequest2, consumeListener, 6), 30000L,
                                new j_2(client, consumeListener, callRequest2, 13), client.c()) == null) {
                            BillingStatus consumeResult = client.e();
                            client.f.u(e.x(25, 4, consumeResult));
                            consumeListener.c();
                        }
                    }
                }
                break;
            default:
                ((ArrayList) billing.e_2).addAll(purchase.a());
                break;
        }
    }
}
