/*
 * Stand-in for Play Billing's connection holder (the R8-merged class that keeps a billing client
 * together with its purchases listener, the activity and the list of purchased products).
 */
package I1;

import android.app.Activity;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;

public final class n_2 {
    /** The billing client. */
    public n1.a_2 b;
    /** Purchases listener: the client hands it every purchase. */
    public PurchasesUpdatedListener c;
    public Activity d;
    /** Purchased product ids. */
    public ArrayList e_2;
    public f.e f;

    public n_2(int kind) {
    }
}
