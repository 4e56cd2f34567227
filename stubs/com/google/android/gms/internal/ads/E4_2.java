// Stand-in for the Ads SDK's internal signal sources (providers s, t; cached values u, w).
package com.google.android.gms.internal.ads;

public class E4_2 {
    public Object s;
    public Object t;
    public Object u;
    public Object w;
}
