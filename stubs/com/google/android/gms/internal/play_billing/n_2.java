/*
 * Stand-in for Play Billing's internal logger.
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n_2 {
    /** Verbosity level. */
    public static int a = Log.DEBUG;

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
