// Stand-in for the Ads SDK's internal ad configuration read by the overlay launcher.
package com.google.android.gms.internal.ads;

public class fq {
    public boolean O;
    public int Q;
    public jq s;
    public String B;
}
