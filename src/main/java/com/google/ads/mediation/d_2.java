package com.google.ads.mediation;

import adsdk.AdError;

import android.app.Activity;
import android.util.Log;

import app.ads.AdErrorTask;

import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.measurement.b_2;

/**
 * Full-screen callback of a shown ad; d is the ad manager. A watched (dismissed) ad earns its reward,
 * an ad that fails to show reports the error; both on the UI thread.
 */
public final class d_2 extends lb.FullScreenContentCallback {
    /**
     * d is stored as Object and cast back to b_2 on each use.
     */
    public final Object d;

    public d_2(b_2 manager) {
        this.d = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdManager", "Ad showed fullscreen content.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdManager", "Ad dismissed fullscreen content.");
        ((Activity) ((b_2) this.d).r).runOnUiThread(new AdErrorTask(this, 1));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdManager", "Ad failed to show fullscreen content: " + adError);
        ((Activity) ((b_2) this.d).r).runOnUiThread(new AdErrorTask(this, 0));
    }
}
