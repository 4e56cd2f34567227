// Accessor for DrawerLayout members that are not public (same package, and reflection for a private field).
package androidx.drawerlayout.widget;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Reaches DrawerLayout's package-private drawer lookup and its private touch flag; if no field
 * named mChildrenCanceledTouch exists, the touch accessors throw IllegalStateException.
 */
public final class DrawerLayoutAccess {

    public static View findDrawerWithGravity(DrawerLayout drawer, int gravity) {
        return drawer.findDrawerWithGravity(gravity);
    }

    public static boolean childrenCanceledTouch(DrawerLayout drawer) {
        try {
            return canceledTouch().getBoolean(drawer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setChildrenCanceledTouch(DrawerLayout drawer, boolean value) {
        try {
            canceledTouch().setBoolean(drawer, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field canceledTouch() throws NoSuchFieldException {
        Field field = DrawerLayout.class.getDeclaredField("mChildrenCanceledTouch");
        field.setAccessible(true);
        return field;
    }
}
