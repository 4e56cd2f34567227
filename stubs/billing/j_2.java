/*
 * Stand-in for Play Billing's service connection: once the billing service is bound the client is
 * connected and the state listener hears OK; when the service goes away the client is disconnected.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import V.g_2;

public final class j_2 implements ServiceConnection {
    public final n1.a_2 client;
    public final g_2 listener;

    public j_2(n1.a_2 client, g_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        com.google.android.gms.internal.play_billing.n_2.d("BillingClient", "Billing service connected.");
        client.a = 2;
        client.l = true;
        client.f.w(i2.e.B(6));
        listener.r(k_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Billing service disconnected.");
        client.a = 0;
    }
}
