// Stand-in for the Ads SDK's internal future transform step (value in, value out).
package com.google.android.gms.internal.ads;

public interface fn {
    Object apply(Object input) throws Exception;
}
