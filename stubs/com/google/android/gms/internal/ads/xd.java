// Stand-in for the Ads SDK's internal ad web view; B0 records whether it is shown in an overlay.
package com.google.android.gms.internal.ads;

public class xd {
    public boolean inOverlay;

    public void B0(boolean inOverlay) {
        this.inOverlay = inOverlay;
    }
}
