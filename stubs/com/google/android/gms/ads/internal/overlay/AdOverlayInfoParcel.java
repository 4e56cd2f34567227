// Stand-in for the Ads SDK's AdOverlayInfoParcel (the data an ad overlay activity is started with).
package com.google.android.gms.ads.internal.overlay;

import adsupport.OverlayOptions;

import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.xg;

public final class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(Ph listener, xd view, int mode, lc callback, String text, OverlayOptions options,
                               String secondId, String firstId, String setting, xg handler) {
    }
}
