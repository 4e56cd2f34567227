/*
 * Stand-in for the Mobile Ads SDK's flag key: a name and its default value.
 */
package com.google.android.gms.internal.ads;

public final class R5 {
    public final Object defaultValue;

    public R5(String name, Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
