// Stand-in for the Ads SDK's internal network state (s: the current capabilities).
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public class p3_2 {
    public NetworkCapabilities s;
}
