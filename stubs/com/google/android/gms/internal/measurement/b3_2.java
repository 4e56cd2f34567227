// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single c3_2.
package com.google.android.gms.internal.measurement;

public final class b3_2 {
    public static final b3_2 s = new b3_2();

    private final d3_2 flags = new c3_2();

    public d3_2 get() {
        return flags;
    }
}
