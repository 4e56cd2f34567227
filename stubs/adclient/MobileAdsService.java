/*
 * Stand-in for the Mobile Ads SDK's remote ads service: initializing it only tells its listener.
 */
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.W8;

public final class MobileAdsService {
    public final Context context;
    public InitCallback initializationListener;
    public W8 adapterCreator;

    public MobileAdsService(Context context) {
        this.context = context;
    }

    public final void setInitializationListener(InitCallback listener) throws RemoteException {
        this.initializationListener = listener;
    }

    public final void setAdapterCreator(W8 creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public final void initialize() {
        if (initializationListener != null) {
            initializationListener.onInitialized();
        }
    }
}
