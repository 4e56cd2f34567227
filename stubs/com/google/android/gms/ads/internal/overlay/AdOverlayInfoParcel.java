// Stand-in for the Ads SDK's AdOverlayInfoParcel (the data an ad overlay activity is started with).
package com.google.android.gms.ads.internal.overlay;

import adsupport.OverlayOptions;

import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.xg;

public final class AdOverlayInfoParcel {
    public final Ph listener;
    public final xd view;
    public final int mode;
    public final lc callback;
    public final String text;
    public final OverlayOptions options;
    public final String secondId;
    public final String firstId;
    public final String setting;
    public final xg handler;

    public AdOverlayInfoParcel(Ph listener, xd view, int mode, lc callback, String text, OverlayOptions options,
                               String secondId, String firstId, String setting, xg handler) {
        this.listener = listener;
        this.view = view;
        this.mode = mode;
        this.callback = callback;
        this.text = text;
        this.options = options;
        this.secondId = secondId;
        this.firstId = firstId;
        this.setting = setting;
        this.handler = handler;
    }
}
