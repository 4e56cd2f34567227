/*
 * Stand-in for the Mobile Ads SDK's ad load callback (InterstitialAdLoadCallback).
 */
package adloading;

import adsdk.AdError;

public abstract class AdCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdError adError);
}
