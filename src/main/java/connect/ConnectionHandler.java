package connect;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import app.ui.dispatch.DispatchRunnable;

/**
 * Network callback of the main screen: when a network is back, the pages refresh on the UI thread
 * (DispatchRunnable kind 11).
 */
public final class ConnectionHandler extends ConnectivityManager.NetworkCallback {
    public final Activity owner;

    public ConnectionHandler(Activity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        owner.runOnUiThread(new DispatchRunnable(this, 11));
    }
}
