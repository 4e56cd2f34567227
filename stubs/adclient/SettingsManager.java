/*
 * Stand-in for the Mobile Ads SDK's settings manager (MobileAds.initialize): one service per app;
 * listeners queued while the initialization runs all hear when it completes.
 */
package adclient;

import android.content.Context;

import java.util.ArrayList;

public final class SettingsManager {
    private static SettingsManager instance;

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList pendingListeners = new ArrayList();
    public MobileAdsService service;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /** "READY" once initialized, else "NOT_READY". */
    public final String getInitializationStatus() {
        synchronized (lock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    /** Connects to the ads service of the app. */
    public final void connect(Context context) {
        if (service == null) {
            service = new MobileAdsService();
        }
    }

    /** Starts the service, which reports to its initialization listener when done. */
    public final void startInitialization(Context context) {
        connect(context);
        service.initialize();
    }

    /** Listener of the initialization (OnInitializationCompleteListener). */
    public interface CompleteListener {
        void onInitializationComplete(String status);
    }
}
