// Accessor for SideSheetBehavior's non-public drag helper, state and state setter.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Field;

public final class SideSheetBehaviorAccess {

    public static ViewDragHelper viewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static int state(SideSheetBehavior<?> behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("state");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
