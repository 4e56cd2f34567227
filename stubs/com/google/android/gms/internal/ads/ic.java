/*
 * Stand-in for the Mobile Ads SDK's client logger.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ic {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
