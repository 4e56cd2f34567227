/*
 * Connects a Play billing client for the main activity and runs product queries through it. The
 * constructor connects at once, starts a DispatchRunnable thread, and after three seconds posts
 * one TaskRunnable each for "50_credits" and "200_credits". Each TaskRunnable is paired with a
 * ServiceStateUpdater that writes into lastSku (mode 0) or lastType (mode 1). connectBillingClient
 * keeps the stored client while its implementation is in state 2 and otherwise builds, stores and
 * starts binding a new one. launchPurchase calls it first and then passes a one-product query to
 * the implementation.
 */
package app.dialogs;

import I1.n_2;

import V.g_2;

import am.fake.caller.ui.activities.MainActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.internal.ads.Z5;

import app.ui.dispatch.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CoinManager;
import app.purchase.PurchaseUpdateListener;

import billing.ProductListParams;
import billing.j_2;
import billing.k_2;

import app.purchase.TaskRunnable;

public final class BillingManager {
    public static String sessionTag = "";
    public final MainActivity activity;
    public f.e helper;
    public String lastSku = null;
    public String lastType = null;
    public int retryCount = 0;
    public n_2 billingClient;
    public final View rootView;
    public boolean ready = true;
    public CoinManager lookup;

    public BillingManager(MainActivity mainActivity, View view) {
        this.activity = mainActivity;
        this.rootView = view;
        n_2 client = connectBillingClient();
        this.billingClient = client;
        new Thread(new DispatchRunnable(this, 20)).start();
        client = this.billingClient;
        ServiceStateUpdater serviceStateUpdater = new ServiceStateUpdater(this, 0);
        // getClass() here only forces a NullPointerException if connectBillingClient left the
        // client null; it has no other effect.
        client.getClass();
        // Handler() with no argument uses the calling thread's Looper, so the constructor must run
        // on a thread that has one; the task fires 3000 ms later.
        new Handler().postDelayed(new TaskRunnable(client, "50_credits", serviceStateUpdater, 0), 3000);
        n_2 currentClient = this.billingClient;
        // Mode 1 sends this product's result into lastType instead of lastSku.
        ServiceStateUpdater serviceStateUpdater2 = new ServiceStateUpdater(this, 1);
        currentClient.getClass();
        new Handler().postDelayed(new TaskRunnable(currentClient, "200_credits", serviceStateUpdater2, 0), 3000);
    }

    /**
     * Returns the stored client if it is connected; otherwise it builds a new one, stores it in
     * billingClient before any outcome is known, and starts setup, reporting to a g_2 listener.
     * The new client is returned even when setup failed.
     */
    public final n_2 connectBillingClient() {
        n_2 current = this.billingClient;
        // state 2 of the underlying client means it is already connected
        if (current == null || current.b == null || ((n1.a_2) current.b).a != 2) {
            MainActivity activity = this.activity;
            f.e helper = this.helper;
            // The helper is created once per manager and handed to every client rebuilt later.
            if (helper == null) {
                helper = new f.e();
                this.helper = helper;
            }
            n_2 connection = new n_2(6);
            connection.e_2 = new ArrayList();
            connection.d = activity;
            connection.c = new PurchaseUpdateListener(connection);
            activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            n1.a_2 clientImpl = new n1.a_2(connection, activity);
            connection.b = clientImpl;
            connection.f = helper;
            this.billingClient = connection;
            g_2 stateListener = new g_2(connection, 18);
            if (clientImpl.a()) {
                com.google.android.gms.internal.play_billing.n_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                clientImpl.f.w(i2.e.B(6));
                stateListener.r(k_2.i);
            } else if (clientImpl.a == 1) {
                com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                clientImpl.f.u(i2.e.x(37, 6, k_2.d));
                stateListener.r(k_2.d);
            } else if (clientImpl.a == 3) {
                com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                clientImpl.f.u(i2.e.x(38, 6, k_2.j));
                stateListener.r(k_2.j);
            } else {
                // Stays 1 when the Play Store service resolves but carries no ServiceInfo.
                int errorCode = 1;
                // Marked as connecting before binding; every failure path resets it to 0 below.
                clientImpl.a = 1;
                com.google.android.gms.internal.play_billing.n_2.d("BillingClient", "Starting in-app billing setup.");
                clientImpl.h = new j_2(clientImpl, stateListener);
                // The bind intent is pinned to the Play Store package, so only its billing service
                // can answer.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = clientImpl.e_2.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Fails with code 40 unless the first resolved service belongs to
                        // com.android.vending and has a class name.
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns at
                            // once, and the outcome reaches stateListener later through the j_2
                            // connection.
                            if (clientImpl.e_2.bindService(intent2, clientImpl.h, 1)) {
                                com.google.android.gms.internal.play_billing.n_2.d("BillingClient", "Service was bonded successfully.");
                                return this.billingClient;
                            } else {
                                com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        }
                    }
                } else {
                    // No matching service gives code 41; a refused bind gives 39.
                    errorCode = 41;
                }
                // Resetting to 0 lets a later call try again; the chosen code is logged and
                // stateListener receives k_2.c.
                clientImpl.a = 0;
                com.google.android.gms.internal.play_billing.n_2.d("BillingClient", "Billing service unavailable on device.");
                clientImpl.f.u(i2.e.x(errorCode, 6, k_2.c));
                stateListener.r(k_2.c);
            }
        }
        return this.billingClient;
    }

    /**
     * Reconnects if needed, then builds a query for exactly one product: productId with type
     * "inapp". It hands the query, with an M3.d_2 listener holding the client and id, to the
     * implementation's b.
     */
    public final void launchPurchase(String productId) {
        n_2 client = connectBillingClient();
        this.billingClient = client;
        client.getClass();
        ProductListParams paramsBuilder = new ProductListParams();
        Object[] products = new Object[1];
        Z5 product = new Z5();
        product.r = productId;
        product.s = "inapp";
        products[0] = product.a();
        Z2.b_2 sharedList = Z2.d_2.s;
        j1.e.j(1, products);
        paramsBuilder.setProducts(Z2.d_2.k(1, products));
        ProductListParams params = new ProductListParams(paramsBuilder);
        M3.d_2 listener = new M3.d_2(client, productId);
        ((n1.a_2) client.b).b(params, listener);
    }
}
