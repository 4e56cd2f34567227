// Stand-in for the Ads SDK's internal overlay-show callback interface.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Rh {
    void f(boolean flag, Context context, xg handler);
}
