/*
 * Stand-in for Play Billing's consume timeout task: the listener hears a service timeout.
 */
package J1;

import billing.k_2;

import C4.w_2;

import com.android.billingclient.api.ConsumeResponseListener;

public final class j_2 implements Runnable {
    public final n1.a_2 client;
    public final ConsumeResponseListener listener;
    public final w_2 request;

    public j_2(n1.a_2 client, ConsumeResponseListener listener, w_2 request, int kind) {
        this.client = client;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        client.f.u(i2.e.x(24, 4, k_2.timeout));
        listener.onConsumeResponse(k_2.timeout, request.s);
    }
}
