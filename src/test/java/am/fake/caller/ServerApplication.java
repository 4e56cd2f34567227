package am.fake.caller;

import android.app.Application;

import adclient.SettingsManager;
import app.callscreen.ScheduleCallFragment;
import app.dialogs.BillingManager;
import app.listeners.CoinManager;
import server.LocalServer;
import threads.RatingThread;
import ui.callscreen.CallScreenStyle;

/**
 * The Application of every Robolectric run (robolectric.properties). Each test begins as a new
 * process: the app's process-wide statics are cleared and the local server, emptied, is started
 * before the app runs, so the app's requests go to it and never to the hosts the code names. At
 * the test's end (Robolectric calls onTerminate before it clears the main looper) the app's
 * worker threads are let finish, so none posts into, or fills a cache for, the next test.
 */
public class ServerApplication extends Application {
    /**
     * Statics are cleared and the server started before super.onCreate, so the app's first
     * requests already find a fresh, empty server.
     */
    @Override
    public void onCreate() {
        CoinManager.cachedResult = null;
        CoinManager.cacheTimestamp = 0;
        CallScreenStyle.devices = null;
        ScheduleCallFragment.language = "";
        BillingManager.sessionTag = "";
        n1.a_2.PRICES.clear();
        n1.a_2.ISSUED.clear();
        SettingsManager.getInstance().initialized = false;
        // The local server forgets the earlier tests' devices, purchases, feedback and calls.
        LocalServer.devices.clear();
        LocalServer.grantedTokens.clear();
        LocalServer.feedback.clear();
        LocalServer.sessions.clear();
        LocalServer.audio.clear();
        // Started only after its collections are cleared, so it never serves an earlier test's
        // data.
        LocalServer.start();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        joinAppThreads();
        super.onTerminate();
    }

    /**
     * Waits (at most 30 s) for the threads the app started with new Thread(..) to end; a rating
     * thread, which only sleeps before its prompt, is stopped.
     */
    static void joinAppThreads() {
        // A single 30 s deadline for all threads together, not 30 s for each.
        long end = System.nanoTime() + 30_000_000_000L;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Unnamed threads made with new Thread(..) get names like "Thread-3"; the current
            // thread is skipped, since joining itself would never end.
            if (thread != Thread.currentThread() && thread.getName().matches("Thread-\\d+")) {
                if (thread.getClass().getName().equals(RatingThread.class.getName())) {
                    // Interrupting wakes its sleep, so the join does not wait out the delay before
                    // its prompt.
                    thread.interrupt();
                }
                try {
                    // join(0) waits forever, so once the deadline has passed each remaining thread
                    // still gets only 1 ms.
                    thread.join(Math.max(1, (end - System.nanoTime()) / 1_000_000));
                } catch (InterruptedException e) {
                    // An interrupt of the test thread while waiting fails the run.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
