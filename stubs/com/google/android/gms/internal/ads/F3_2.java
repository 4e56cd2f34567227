// Stand-in for the Ads SDK's internal video timing (start a, end b, first frame c, done d).
package com.google.android.gms.internal.ads;

public class F3_2 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
