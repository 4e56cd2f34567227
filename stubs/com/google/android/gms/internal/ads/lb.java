/*
 * Stand-in for the Mobile Ads SDK's interstitial ad: a plain ad that loads at once; shown, it
 * reports shown and then dismissed. An ad can be shown once; a second show fails.
 */
package com.google.android.gms.internal.ads;

import adloading.AdCallback;

import adsdk.AdError;

import android.app.Activity;
import android.content.Context;

public final class lb {
    /** Holder of the full-screen content callback r. */
    public final Holder c = new Holder();
    private boolean shown;

    /** Loads an ad for the context and hands it to the callback. */
    public static void load(Context context, AdCallback callback) {
        if (context == null) {
            callback.onLoadFailed(new AdError(0, "Context is null."));
            return;
        }
        callback.onLoaded(new lb());
    }

    public final void show(Activity activity) {
        FullScreenContentCallback callback = c.r;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            // Dismissed follows shown at once here; the SDK reports dismissal only when the user
            // closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public static final class Holder {
        public FullScreenContentCallback r;
    }

    /** Stand-in for FullScreenContentCallback. */
    public abstract static class FullScreenContentCallback {
        public void onAdShowedFullScreenContent() {
        }

        public void onAdDismissedFullScreenContent() {
        }

        public void onAdFailedToShowFullScreenContent(AdError adError) {
        }
    }
}
