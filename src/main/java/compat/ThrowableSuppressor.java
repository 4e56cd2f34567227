/*
 * Records one exception as suppressed by another, choosing the route by the stored SDK level:
 * below 19 it hands off to the parent class; otherwise, including when the level is null, it calls
 * Throwable.addSuppressed directly.
 */
package compat;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends app.errors.ThrowableSuppressor {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        Integer sdkInt = SdkVersionHolder.sdkVersion;
        boolean compatibility = sdkInt != null && sdkInt.intValue() < 19;
        if (compatibility) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
