/*
 * Attaches one throwable to another as suppressed through the reflected addSuppressed, and does
 * nothing when that method was not found.
 */
package app.errors;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import suppressors.NoOpSuppressor;
import kotlin.random.Random;

public class ThrowableSuppressor {

    /**
     * Add exception to be suppressed
     *
     * @param cause     Throwable
     * @param exception Throwable
     */
    public void addSuppressed(Throwable cause, Throwable exception) {

        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        try {

            Method method = SuppressionReflection.addSuppressedMethod;

            if (method != null) {

                // Errors from the call, such as an InvocationTargetException when cause and
                // exception are the same object, are rethrown unchanged.
                method.invoke(cause, exception);

            }

        } catch (final Throwable t) {
            rethrow(t);
        }

    }

    /**
     * Each call returns a new NoOpSuppressor, typed as kotlin's Random.
     */
    public Random newSuppressor() {
        return new NoOpSuppressor();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast is unchecked and a checked
     * throwable passes out without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause)
            throws T {
        throw (T) cause;
    }
}
