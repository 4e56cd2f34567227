// Stand-in for the Ads SDK's internal already-completed future.
package com.google.android.gms.internal.ads;

public class xv extends cv {
    public xv(Object value) {
        complete(value);
    }
}
