// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single R3.
package com.google.android.gms.internal.measurement;

public final class P3_2 {
    public static final P3_2 s = new P3_2();

    private final O3_2 flags = new R3();

    public O3_2 get() {
        return flags;
    }
}
