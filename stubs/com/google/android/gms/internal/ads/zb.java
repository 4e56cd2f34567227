// Stand-in for the Ads SDK's internal JS engine factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zb {
    public M8 a(Context context, lc info, or requestContext) {
        return new M8();
    }
}
