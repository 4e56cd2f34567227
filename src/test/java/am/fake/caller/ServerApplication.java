package am.fake.caller;

import android.app.Application;

import server.LocalServer;

/**
 * The Application of every Robolectric run (robolectric.properties): starts the local server before
 * the app runs, so the app's requests go to it and never to the hosts the code names.
 */
public class ServerApplication extends Application {
    @Override
    public void onCreate() {
        LocalServer.start();
        super.onCreate();
    }
}
