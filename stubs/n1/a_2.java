/*
 * Stand-in for Play Billing's BillingClientImpl. Product queries answer the products a test has put
 * on sale in PRICES (none by default), and a purchase flow ends unpaid, so no purchase ever comes
 * from the client itself. The only way in for a purchase is deliverPurchase, which a test calls;
 * such a purchase is owned and can then be acknowledged and consumed once, and the store knows its
 * token (ISSUED), which is what the coin server checks a reported purchase against.
 */
package n1;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import billing.BillingStatus;
import billing.ProductItem;
import billing.ProductListListener;
import billing.ProductListParams;
import billing.k_2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the billing service. */
    public final String b = "stand-in";
    public final Context e_2;
    public final EventLog f = new EventLog();
    public ServiceConnection h;
    /** Whether the connected service takes acknowledge requests. */
    public boolean l;
    public final I1.n_2 connection;
    /** The store's products on sale: product id -> formatted price. */
    public static final HashMap<String, String> PRICES = new HashMap<>();
    /** The purchases the store has handed to the app: purchase token -> the product ids bought. */
    public static final Map<String, List> ISSUED = new ConcurrentHashMap<>();
    /** Owned purchase tokens, each with whether it was acknowledged. */
    private final HashMap<String, Boolean> owned = new HashMap<>();

    public a_2(I1.n_2 connection, Context context) {
        this.connection = connection;
        this.e_2 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** isReady. */
    public final boolean a() {
        return a == 2;
    }

    /** queryProductDetailsAsync: the details of each queried product that is on sale. */
    public final void b(ProductListParams params, ProductListListener listener) {
        f.w(i2.e.B(7));
        ArrayList details = new ArrayList();
        for (int i = 0; i < params.products.size; i++) {
            String productId = ((ProductItem) params.products.get(i)).productId;
            if (PRICES.containsKey(productId)) {
                details.add(new e(productId, PRICES.get(productId)));
            }
        }
        // The listener runs on the calling thread before this method returns; the real client
        // answers asynchronously.
        listener.onResult(details);
    }

    /** Handler of the calling thread, or of the main thread when the caller has no looper. */
    public final Handler c() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The result a request gets when it could not be sent. */
    public final BillingStatus e() {
        return (a == 0 || a == 3) ? k_2.j : k_2.errorResult;
    }

    /**
     * Runs the request on its own thread; if it has not finished after timeoutMillis, it is
     * cancelled and onTimeout runs on the handler.
     */
    public final Future f(Callable request, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final FutureTask future = new FutureTask(request);
        new Thread(future).start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** launchBillingFlow: the stand-in takes no payment, so the flow ends at once unpaid. */
    public final BillingStatus launchBillingFlow(Activity activity, e productDetails) {
        com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Purchase of " + productDetails.productId + " not possible: no billing service.");
        f.u(i2.e.x(2, 2, k_2.c));
        return k_2.c;
    }

    /**
     * Hands a purchase to the purchases listener, as the store does after a payment. Only a test
     * calls this. A store that delivers a purchase is reachable, so the client counts as connected
     * from here on.
     */
    public final void deliverPurchase(Purchase purchase) {
        synchronized (this) {
            owned.put(purchase.getPurchaseToken(), Boolean.FALSE);
        }
        ISSUED.put(purchase.getPurchaseToken(), purchase.a());
        a = 2;
        l = true;
        ArrayList purchases = new ArrayList();
        purchases.add(purchase);
        connection.c.onPurchasesUpdated(k_2.i, purchases);
    }

    /** Acknowledges an owned purchase. */
    public final synchronized BillingStatus acknowledge(String purchaseToken) {
        // Answers at once; the real acknowledgePurchase returns void and answers through a
        // listener.
        if (!owned.containsKey(purchaseToken)) {
            return k_2.itemNotOwned;
        }
        owned.put(purchaseToken, Boolean.TRUE);
        return k_2.i;
    }

    /** Consumes an owned purchase; it is no longer owned afterwards. */
    public final synchronized BillingStatus consume(String purchaseToken) {
        // Answers at once, unlike the real consumeAsync, which reports through a listener.
        return owned.remove(purchaseToken) != null ? k_2.i : k_2.itemNotOwned;
    }

    /** Billing event log: u for failures, w for successes. */
    public static final class EventLog {
        public final void u(Object event) {
            Log.w("BillingClient", "failed: " + event);
        }

        public final void w(Object event) {
            Log.d("BillingClient", "ok: " + event);
        }
    }
}
