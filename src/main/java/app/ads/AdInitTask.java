/*
 * Runnable whose kind picks one of four steps for starting ads through the MainActivity held in
 * the manager's r field. Kind 0 starts ads SDK initialization through the SettingsManager
 * singleton, sleeps one second, then posts kind 1 to the activity's UI thread. Kind 1 calls the
 * manager's a(false). Kind 2 posts kind 3 to the UI thread, and kind 3 or any other value calls
 * stopFragmentTasks. Initialization state is shared through SettingsManager and guarded by its
 * lock and serviceLock.
 */
package app.ads;

import adclient.AdSettings;
import adclient.InitCallback;
import adclient.MobileAdsService;
import adclient.SettingsManager;

import am.fake.caller.ui.activities.MainActivity;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.R5;
import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.measurement.b_2;

import java.util.ArrayList;

import tasks.ContextTask;

public final class AdInitTask implements Runnable {

    public final int kind;
    public final b_2 manager;

    public AdInitTask(b_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // 0: initialize the ads SDK, 1: continue on the UI thread, 2: post kind 3 to the UI thread, other: notify the activity
        switch (this.kind) {
            case 0: {
                b_2 adManager = this.manager;
                MainActivity mainActivity = (MainActivity) adManager.r;
                final InitListener initializationCompleteCallback = new InitListener();
                final SettingsManager settingsManager = SettingsManager.getInstance();
                Object lock = settingsManager.lock;
                // The labeled block lets the two early exits skip the connect-and-start work but
                // still reach the sleep and UI-thread hand-off below.
                initialization: {
                    synchronized (lock) {
                        // If another caller is already initializing, this listener is queued for
                        // later notification and no second initialization starts.
                        if (settingsManager.initializing) {
                            settingsManager.pendingListeners.add(initializationCompleteCallback);
                            break initialization;
                        }
                        // After initialization has finished, only the status is read, and the new
                        // listener is not passed on here.
                        if (settingsManager.initialized) {
                            settingsManager.getInitializationStatus();
                            break initialization;
                        }
                        // The flag is set and the listener queued inside the same lock, so a
                        // concurrent caller sees initializing and queues instead of starting
                        // again.
                        settingsManager.initializing = true;
                        settingsManager.pendingListeners.add(initializationCompleteCallback);
                    }
                    // A null activity throws here, so the sleep and the kind 1 hand-off are not
                    // reached.
                    if (mainActivity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized (settingsManager.serviceLock) {
                        // A RemoteException from connecting or registering the listener and
                        // adapter creator is only logged, and the start below still runs.
                        try {
                            settingsManager.connect(mainActivity);
                            settingsManager.service.setInitializationListener(new InitCallback(settingsManager, 0));
                            settingsManager.service.setAdapterCreator(new W8());
                        } catch (RemoteException e) {
                            ic.h("MobileAdsSettingManager initialization failed", e);
                        }
                        U5.a(mainActivity);
                        R5 r5 = U5.J8;
                        // Three paths start initialization: a task on cc.a when the p6.a value and
                        // the J8 flag are both true, a task on cc.b when p6.b and J8 are true, and
                        // otherwise a direct startInitialization call on this thread.
                        dispatch: {
                            if (((Boolean) p6.a.q()).booleanValue()) {
                                AdSettings adSettings = AdSettings.instance;
                                if (((Boolean) adSettings.flags.get(r5)).booleanValue()) {
                                    ic.b("Initializing on bg thread");
                                    cc.a.execute(new ContextTask(settingsManager, 3, mainActivity));
                                    break dispatch;
                                }
                            }
                            if (((Boolean) p6.b.q()).booleanValue()) {
                                AdSettings adSettings = AdSettings.instance;
                                if (((Boolean) adSettings.flags.get(r5)).booleanValue()) {
                                    cc.b.execute(new vv(settingsManager, 3, mainActivity));
                                } else {
                                    ic.b("Initializing on calling thread");
                                    settingsManager.startInitialization(mainActivity);
                                }
                            } else {
                                ic.b("Initializing on calling thread");
                                settingsManager.startInitialization(mainActivity);
                            }
                        }
                    }
                }

                // This is a fixed one-second pause on the thread running kind 0, and an interrupt
                // is rethrown unchecked.
                try {
                    java.lang.Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // The activity is read again and skipped if it is null or finishing, so no kind 1
                // task is posted to a closing activity.
                final Activity activity = (MainActivity) adManager.r;
                if (activity != null && !activity.isFinishing()) {
                    ((MainActivity) adManager.r).runOnUiThread(new AdInitTask(adManager, 1));
                }
                return;
            }
            // Runs on the UI thread after kind 0 finishes.
            case 1:
                this.manager.a(false);
                return;
            // Kind 2 only re-posts the work as kind 3 on the UI thread, and any exception from the
            // finishing check or the post is swallowed.
            case 2: {
                b_2 adManager = this.manager;
                Activity activity = (MainActivity) adManager.r;
                if (activity != null) {
                    try {
                        if (!activity.isFinishing()) {
                            activity.runOnUiThread(new AdInitTask(adManager, 3));
                        }
                    } catch (Exception unused) {
                    }
                }
                return;
            }

            // This branch is reached for kind 3 and for any kind not matched above.
            default:
                ((MainActivity) this.manager.r).stopFragmentTasks();
                return;
        }
    }
}
