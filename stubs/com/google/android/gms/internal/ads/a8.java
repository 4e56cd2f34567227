// Stand-in for the Ads SDK's internal merged transform step (kind 8 normalizer, 9 controller); passes the value through.
package com.google.android.gms.internal.ads;

public final class a8 implements fn {
    public a8(Object target, int kind) {
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
