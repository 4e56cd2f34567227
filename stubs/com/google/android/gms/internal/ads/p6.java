/*
 * Stand-in for the Mobile Ads SDK's client-side switches: a (background init with the flag) and b
 * (init on a second executor) are both off.
 */
package com.google.android.gms.internal.ads;

public final class p6 {
    public static final p6 a = new p6(Boolean.FALSE);
    public static final p6 b = new p6(Boolean.FALSE);

    public final Object value;

    public p6(Object value) {
        this.value = value;
    }

    public final Object q() {
        return value;
    }
}
