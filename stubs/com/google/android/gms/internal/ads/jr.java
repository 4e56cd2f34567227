// Stand-in for the Ads SDK's internal trace (f() marks its start).
package com.google.android.gms.internal.ads;

public final class jr {
    public final int type;
    public long startNanos;

    public jr(int type) {
        this.type = type;
    }

    public void f() {
        startNanos = System.nanoTime();
    }
}
