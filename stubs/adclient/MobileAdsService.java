/*
 * Stand-in for the Mobile Ads SDK's remote ads service: initializing it only tells its listener.
 */
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.W8;

public final class MobileAdsService {
    public InitCallback initializationListener;

    public final void setInitializationListener(InitCallback listener) throws RemoteException {
        this.initializationListener = listener;
    }

    public final void setAdapterCreator(W8 creator) throws RemoteException {
    }

    public final void initialize() {
        if (initializationListener != null) {
            initializationListener.onInitialized();
        }
    }
}
