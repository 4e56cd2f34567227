// Stand-in for an R8 helper class of the Ads SDK (not served here) whose static methods the app's
// code calls: string joining, a value the caller only consumes, and applying a view state.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class rm {

    public static String l(String first, String second) {
        return first + second;
    }

    public static void v(Object value) {
        // The callers only hand a value over; there is nothing to do with it.
    }

    public static void a(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
