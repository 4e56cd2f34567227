/*
 * Stand-in for the Mobile Ads SDK's flag table: J8 says whether to initialize on a background
 * thread. The stand-in has no remote flags, so every flag keeps its default.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class U5 {
    public static final R5 J8 = new R5(Boolean.FALSE);

    /** Loads the flags for the app: the stand-in has none to load. */
    public static void a(Context appContext) {
    }
}
