// Stand-in for the Ads SDK's internal futures helpers (immediate future, transform on an executor, unwrap).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class vt {
    public static xv e0(String value) {
        return new xv(value);
    }

    public static cv h0(cv input, fn step, Executor executor) {
        cv output = new cv();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                output.completeExceptionally(error);
                return;
            }
            try {
                output.complete(step.apply(value));
            } catch (Exception e) {
                output.completeExceptionally(e);
            }
        }, executor);
        return output;
    }

    public static Object k0(qc ad) {
        return ad;
    }
}
