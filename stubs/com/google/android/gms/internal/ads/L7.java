// Stand-in for the Ads SDK's internal video state (flag b, level c).
package com.google.android.gms.internal.ads;

public class L7 {
    public boolean b;
    public float c;

    public synchronized boolean a(boolean clear) {
        boolean value = b;
        if (clear) {
            b = false;
        }
        return value;
    }
}
