// Stand-in for the Ads SDK's internal pass-through JSON converter holder.
package com.google.android.gms.internal.ads;

public final class L8 {
    public static final h_2 b = new h_2();
}
