// Stand-in for the Ads SDK's internal ad session (G: lazily provided session state; c(): request context).
package com.google.android.gms.internal.ads;

public class ke {
    public final ValueHolder G = new ValueHolder();
    public or requestContext;

    public or c() {
        return requestContext;
    }
}
