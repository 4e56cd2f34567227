// Stand-in for the Ads SDK's internal pair of ad ids (a, b).
package com.google.android.gms.internal.ads;

public class jq {
    public String a;
    public String b;
}
