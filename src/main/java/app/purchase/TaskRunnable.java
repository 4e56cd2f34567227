/*
 * Runnable whose work is chosen by kind, with target, payload and extra cast differently in each
 * case. Kind 0 queries in-app product details for one product id through the billing client. Kind
 * 1 shows a language label and stores the language code on a schedule-call screen. Kind 2 starts
 * EmojiCompat font loading on a given pool, and kind 3 applies a queued operation's state to its
 * view. Any other kind ends a view transition and then calls the animation info.
 */
package app.purchase;

import J0.x;

import a1.f_2;

import app.callscreen.ScheduleCallFragment;
import app.callscreen.ScreenTextWatcher;

import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.rm;

import app.dialogs.ServiceStateUpdater;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import billing.ProductListParams;

import I1.n_2;

import kotlin.jvm.internal.Intrinsics;

import s0.o_2;

import tasks.CharacterSelectTask;

import w0.O_2;
import w0.i_2;

public final class TaskRunnable implements Runnable {
    public final Object payload, extra;
    public final int kind;
    public final Object target;
    /**
     * Arguments are stored unchecked; each case casts them to its own types, so a mismatch throws
     * ClassCastException when run.
     */
    public TaskRunnable(Object outer, Object task, Object arg, int kind) {
        this.target = outer;
        this.payload = task;
        this.extra = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                String productId = (String) payload;
                ServiceStateUpdater callbacks = (ServiceStateUpdater) extra;
                n_2 target = (n_2) this.target;
                n1.a_2 client = (n1.a_2) target.b;
                // Without a client the query is skipped silently, and the callbacks receive
                // nothing.
                if (client == null) {
                    return;
                }
                try {
                    ProductListParams paramsBuilder = new ProductListParams();
                    Object[] products = new Object[1];
                    Z5 product = new Z5();
                    product.r = productId;
                    // Product type "inapp" marks a one-time product rather than a subscription.
                    product.s = "inapp";
                    products[0] = product.a();
                    j1.e.j(1, products);
                    paramsBuilder.setProducts(Z2.d_2.k(1, products));
                    // Any failure while building or sending the query is swallowed by the empty
                    // catch, so the callbacks may get no reply.
                    client.b(new ProductListParams(paramsBuilder), new CharacterSelectTask(callbacks, 7));
                } catch (Exception ignored) {
                }
                break;
            case 1:
                String labelText = (String) payload;
                ScreenTextWatcher target2 = (ScreenTextWatcher) this.target;
                ScheduleCallFragment tmpWibe = (ScheduleCallFragment) target2.target;

                try {
                    TextView tmpAvatarGenderText = tmpWibe.languageLabel;
                    String languageCode = (String) this.extra;
                    try {
                        if(tmpAvatarGenderText != null) {
                            // Example: label "English" with code "en" shows "English(en)"; a
                            // missing label view is skipped, but the code is still stored.
                            tmpAvatarGenderText.setText(labelText + "(" + languageCode + ")");
                        }
                        // The code is written to both the static field and the fragment instance,
                        // and the pending flag is cleared.
                        ScheduleCallFragment.language = languageCode;
                        tmpWibe.languageCode = languageCode;
                        tmpWibe.languageDetectionPending = false;
                    }catch (Exception e) {

                    }
                }catch (Exception e) {
                }
                break;
            case 2:
                final f_2 fontConfig = (f_2) this.target;
                final g2.a_2 loaderInitCallback = (g2.a_2) this.payload;
                final ThreadPoolExecutor pool = (ThreadPoolExecutor) this.extra;
                try {
                    final x fontResult = b3.b_2.f(fontConfig.r);
                    // A null result throws into the catch below, which reports the error and shuts
                    // the pool down.
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    final o_2 fontLoader = (o_2) (s0.h_2) fontResult.b;
                    // The executor is set under the loader's lock, so it is in place before
                    // loading starts on the next line.
                    synchronized (fontLoader.u) {
                        fontLoader.w = pool;
                    }
                    ((s0.h_2) fontResult.b).b(new s0.k_2(loaderInitCallback, pool));
                } catch (Throwable t) {
                    // On any failure the callback receives the Throwable and the pool is shut
                    // down, since no load will use it.
                    loaderInitCallback.C(t);
                    pool.shutdown();
                }
                break;
            case 3:
                final List<O_2> awaitingContainerChanges = (List) this.target;
                Intrinsics.checkNotNullParameter(awaitingContainerChanges, "$awaitingContainerChanges");
                final O_2 operation = (O_2) this.payload;
                Intrinsics.checkNotNullParameter(operation, "$operation");
                final i_2 this1 = (i_2) this.extra;
                Intrinsics.checkNotNullParameter(this1, "this$0");
                // Only an operation still in the list is removed and has its state applied, so a
                // second run for the same operation does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    View view = operation.c.V;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    rm.a(view, operation.a);
                }
                break;
            default:
                final i_2 this0 = (i_2) this.target;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                final View viewToAnimate = (View) this.payload;
                final A.d_2 animationInfo = (w0.e) this.extra;
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                // The container's transition for the view ends first, then d() is called on the
                // animation info.
                this0.a.endViewTransition(viewToAnimate);
                animationInfo.d();
                break;
        }
    }
}
