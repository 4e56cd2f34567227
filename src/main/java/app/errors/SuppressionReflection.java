/*
 * Looks up Throwable.addSuppressed(Throwable) once, in the static initializer, and exposes it as
 * addSuppressedMethod for ThrowableSuppressor to call reflectively. The field is null when no such
 * public method exists.
 */
package app.errors;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressionReflection {

    public static final Method addSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        // Throwable.addSuppressed(Throwable), or null where it does not exist
        Method method = null;
        for (Method candidate : throwableMethods) {
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                Object singleParameter = null;
                // A method counts only if it has exactly one parameter. Otherwise singleParameter
                // stays null and never equals Throwable.class, so overloads with a different
                // number of parameters are skipped. The first match wins.
                if (parameterTypes.length == 1) {
                    singleParameter = parameterTypes[0];
                }
                if (Intrinsics.areEqual(singleParameter, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed; the result is not used
        for (int i = 0; i < throwableMethods.length
                && !Intrinsics.areEqual(throwableMethods[i].getName(), "getSuppressed"); i++) {
        }
    }
}
