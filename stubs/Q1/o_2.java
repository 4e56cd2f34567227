/*
 * Stand-in for Play Billing's request task: kind 3 acknowledges the purchase, kind 6 consumes it;
 * the listener gets the client's answer.
 */
package Q1;

import billing.BillingStatus;

import C4.w_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

/**
 * Kind 3 acknowledges and any other kind consumes; either branch logs success or failure, then
 * tells the listener and returns null.
 */
public final class o_2 implements Callable {
    public final n1.a_2 client;
    public final w_2 request;
    public final Object listener;
    public final int kind;

    public o_2(n1.a_2 client, w_2 request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3: {
                BillingStatus result = client.acknowledge(request.s);
                if (result.responseCode == 0) {
                    client.f.w(i2.e.B(3));
                } else {
                    client.f.u(i2.e.x(23, 3, result));
                }
                ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(result);
                return null;
            }
            default: {
                BillingStatus result = client.consume(request.s);
                if (result.responseCode == 0) {
                    client.f.w(i2.e.B(4));
                } else {
                    client.f.u(i2.e.x(23, 4, result));
                }
                ((ConsumeResponseListener) listener).onConsumeResponse(result, request.s);
                return null;
            }
        }
    }
}
