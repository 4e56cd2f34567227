// Stand-in for a GMS internal pair holder (first value s, second value t).
package com.google.android.gms.internal.ads;

public final class zD {
    public Object s;
    public Object t;
}
