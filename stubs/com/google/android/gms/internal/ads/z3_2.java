// Stand-in for the Ads SDK's internal request timings (a..h).
package com.google.android.gms.internal.ads;

public class z3_2 {
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
}
