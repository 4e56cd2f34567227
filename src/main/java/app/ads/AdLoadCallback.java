/*
 * Callback for one ad load. On failure it logs the error and clears the manager's s field. On
 * success it stores the loaded lb in s, sets a d_2 built on the manager as the ad's c.r listener,
 * and calls the manager's b() when showOnLoad was set.
 */
package app.ads;

import adsdk.AdError;

import android.util.Log;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.measurement.b_2;

import adloading.AdCallback;

public final class AdLoadCallback extends AdCallback {

    public final b_2 manager;
    public final boolean showOnLoad;

    public AdLoadCallback(b_2 manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onLoadFailed(AdError adError) {
        b_2 adManager = this.manager;
        Log.d("AdManager", "preloading app error.");
        Log.d("AdManager", adError.toString());
        // A previously stored ad in s is dropped when a later load fails.
        adManager.s = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        lb ad = (lb) obj;
        b_2 adManager = this.manager;
        Log.d("AdManager", "preloading app completed.");
        adManager.s = ad;
        // A null result is still stored in s but gets no listener, and b() is still called if
        // showOnLoad is set.
        if (ad != null) {
            d_2 contentListener = new d_2(adManager);
            ad.c.r = contentListener;
        }
        if (this.showOnLoad) {
            adManager.b();
        }
    }
}
