package app.ads;

import adclient.SettingsManager;

import android.util.Log;

/**
 * Hears when the ads setup has completed.
 */
public final class InitListener implements SettingsManager.CompleteListener {

    @Override
    public final void onInitializationComplete(String status) {
        // This only logs the status; nothing else runs on completion.
        Log.d("AdManager", "Ads initialization complete: " + status);
    }
}
