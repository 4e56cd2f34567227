/*
 * Stand-in for the Mobile Ads SDK's background initialization task (kind 3): starts the
 * initialization for the activity.
 */
package tasks;

import adclient.SettingsManager;

import android.app.Activity;

public final class ContextTask implements Runnable {
    public final Object target;
    public final Activity activity;

    public ContextTask(SettingsManager target, int kind, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((SettingsManager) target).startInitialization(activity);
    }
}
