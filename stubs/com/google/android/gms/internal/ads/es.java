// Stand-in for the Ads SDK's internal signal provider with its default signals a.
package com.google.android.gms.internal.ads;

public class es {
    public static final S2_2 a = new S2_2();
}
