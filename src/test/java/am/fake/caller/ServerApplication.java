package am.fake.caller;

import android.app.Application;

import server.LocalServer;
import threads.RatingThread;

/**
 * The Application of every Robolectric run (robolectric.properties): starts the local server before
 * the app runs, so the app's requests go to it and never to the hosts the code names. A rating thread
 * that an earlier test's MainActivity left sleeping is stopped, so it cannot post its prompt into
 * this test.
 */
public class ServerApplication extends Application {
    @Override
    public void onCreate() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals(RatingThread.class.getName())) {
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException ignored) {
                }
            }
        }
        LocalServer.start();
        super.onCreate();
    }
}
