// Stand-in for the Ads SDK's internal request settings (f: a setting string).
package com.google.android.gms.internal.ads;

public class pq {
    public String f;
}
