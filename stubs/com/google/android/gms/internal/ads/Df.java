// Stand-in for the Ads SDK's internal helpers: traces, attaching a trace to a future, state checks.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Df {
    public static jr f(Context context, int type) {
        return new jr(type);
    }

    public static void d0(cv future, nr stats, jr trace, boolean flag) {
        future.whenComplete((value, error) -> Log.d("Ads", "trace " + trace.type + " took "
                + (System.nanoTime() - trace.startNanos) / 1000000L + " ms"));
    }

    public static void a0(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
