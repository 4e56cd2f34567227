// Stand-in for androidx.core's ActivityRecreator reflective handles (found none here).
package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * No static initializer resolves these handles as androidx.core's does, so each stays null.
 */
public final class Recreator {
    public static Class<?> threadClass;
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
