// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single X3_2.
package com.google.android.gms.internal.measurement;

public final class V3_2 {
    public static final V3_2 s = new V3_2();

    private final U3_2 flags = new X3_2();

    public U3_2 get() {
        return flags;
    }
}
