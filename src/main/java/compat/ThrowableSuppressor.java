package compat;

import errors.ThrowableSuppressorBase;
import util.Checks;

/**
 * Routes suppressed exceptions through the base implementation when the recorded SDK level is
 * below 19, otherwise through Throwable.addSuppressed.
 */
public class ThrowableSuppressor extends ThrowableSuppressorBase {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.requireParameter(cause, "cause");
        Checks.requireParameter(exception, "exception");

        Integer sdkInt = SdkVersionHolder.sdkVersion;
        // A null SDK level counts as not needing compatibility, so the platform call is used.
        boolean compatibility = sdkInt != null && sdkInt.intValue() < 19;
        if (compatibility) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
