// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single h3_2.
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final f3_2 s = new f3_2();

    private final e3_2 flags = new h3_2();

    public e3_2 get() {
        return flags;
    }
}
