// Stand-in for the Ads SDK's internal ad web view (B0: whether it is shown in an overlay; no view here).
package com.google.android.gms.internal.ads;

public class xd {
    public void B0(boolean inOverlay) {
    }
}
