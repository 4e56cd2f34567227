// Stand-in for the Ads SDK's lazily provided values read through c() (re.F, ke.G).
package com.google.android.gms.internal.ads;

public final class ValueHolder {
    public Object value;

    public Object c() {
        return value;
    }
}
