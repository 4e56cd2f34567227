/*
 * Stand-in for the Mobile Ads SDK's service initialization listener (kind 0): marks the settings
 * manager initialized and tells every queued listener.
 */
package adclient;

import java.util.ArrayList;

public final class InitCallback {
    public final SettingsManager manager;

    public InitCallback(SettingsManager manager, int kind) {
        this.manager = manager;
    }

    public final void onInitialized() {
        ArrayList listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        String status = manager.getInitializationStatus();
        for (Object listener : listeners) {
            ((SettingsManager.CompleteListener) listener).onInitializationComplete(status);
        }
    }
}
