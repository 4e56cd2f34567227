// Stand-in for the Ads SDK's internal overlay event handler (d(): an overlay was shown); nothing listens to it here.
package com.google.android.gms.internal.ads;

public class xg {
    public void d() {
    }
}
