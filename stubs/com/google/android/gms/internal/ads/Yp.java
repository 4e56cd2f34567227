/*
 * Stand-in for an R8-merged runnable with two shapes: kind 11 is Play Billing's acknowledge
 * timeout task (the listener hears a service timeout); kind 7 is WorkManager's constraint-tracker
 * notification (every listener of the snapshot hears the tracker's current state).
 */
package com.google.android.gms.internal.ads;

import app.constraints.ConstraintTracker;

import billing.k_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.ArrayList;

public final class Yp implements Runnable {
    public final int kind;
    public final Object s;
    public final Object t;

    public Yp(n1.a_2 client, int kind, AcknowledgePurchaseResponseListener listener) {
        this.kind = kind;
        this.s = client;
        this.t = listener;
    }

    public Yp(int kind, ConstraintTracker tracker, ArrayList listeners, boolean flag) {
        this.kind = kind;
        this.s = tracker;
        this.t = listeners;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((n1.a_2) s).f.u(i2.e.x(24, 3, k_2.timeout));
                ((AcknowledgePurchaseResponseListener) t).onAcknowledgePurchaseResponse(k_2.timeout);
                return;
            default:
                ConstraintTracker tracker = (ConstraintTracker) s;
                for (Object listener : (ArrayList) t) {
                    ((controllers.ConstraintListener) listener).onConstraintChanged(tracker.state);
                }
                return;
        }
    }
}
