// Accessor for CarouselLayoutManager's private refreshKeylineState (by reflection).
package com.google.android.material.carousel;

import java.lang.reflect.Method;

public final class CarouselLayoutManagerAccess {

    public static void refreshKeylineState(CarouselLayoutManager manager) {
        try {
            Method method = CarouselLayoutManager.class.getDeclaredMethod("refreshKeylineState");
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
