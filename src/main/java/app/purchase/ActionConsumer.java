/*
 * Consumer whose action is picked by kind: 0 logs a purchase's token, 1 pauses an AnimatorSet, and
 * any other value resumes one. The argument must match the chosen type, or a ClassCastException
 * follows.
 */
package app.purchase;

import android.animation.AnimatorSet;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                Log.e("debug purchase", ((Purchase) o).getPurchaseToken());
                break;
            case 1:
                ((AnimatorSet) o).pause();
                break;
            default:
                ((AnimatorSet) o).resume();
                break;
        }
    }
}
