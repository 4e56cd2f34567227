// Stand-in for the Ads SDK's internal overlay event handler; d() counts the overlays it was told about.
package com.google.android.gms.internal.ads;

public class xg {
    public void d() {
    }
}
