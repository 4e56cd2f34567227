// Stand-in for the Ads SDK's internal device signals (id s0, state h0, opt-out e0, flags t0).
package com.google.android.gms.internal.ads;

public class S2_2 {
    public String deviceId = "";
    public int state;
    public boolean optOut;
    public int flags;

    public String s0() {
        return deviceId;
    }

    public int h0() {
        return state;
    }

    public boolean e0() {
        return optOut;
    }

    public int t0() {
        return flags;
    }
}
