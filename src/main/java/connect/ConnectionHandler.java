package connect;

import android.app.Activity;

/**
 * The main screen's network-back refresh: DispatchRunnable kind 11 reads owner (the MainActivity)
 * and refreshes the pages. Nothing in the code builds one.
 */
public final class ConnectionHandler {
    /**
     * owner stays null until it is assigned.
     */
    public Activity owner;
}
