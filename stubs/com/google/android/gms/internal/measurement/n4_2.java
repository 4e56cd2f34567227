// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single p4_2.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public static final n4_2 s = new n4_2();

    private final m4 flags = new p4_2();

    public m4 get() {
        return flags;
    }
}
