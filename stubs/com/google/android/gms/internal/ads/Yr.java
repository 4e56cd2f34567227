// Stand-in for the Ads SDK's internal version info (a, b, c).
package com.google.android.gms.internal.ads;

public class Yr {
    public String a;
    public String b;
    public String c;
}
