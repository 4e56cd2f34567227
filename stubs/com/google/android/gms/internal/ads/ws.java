// Stand-in for the Ads SDK's internal Clearcut logger wrapper (b: enabled, a: the remote log sink).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class ws {
    public boolean b;
    public Sink a;

    public interface Sink {
        void O2(byte[] data) throws RemoteException;

        void V0(int value) throws RemoteException;

        void A(int value) throws RemoteException;

        void i3() throws RemoteException;

        void d() throws RemoteException;
    }
}
