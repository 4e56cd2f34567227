/*
 * Stand-in for the Mobile Ads SDK's flag key with its default value.
 */
package com.google.android.gms.internal.ads;

public final class R5 {
    public final Object defaultValue;

    public R5(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
