// Stand-in for the Ads SDK's internal user preferences value (a).
package com.google.android.gms.internal.ads;

public class u3_2 {
    public Object a;
}
