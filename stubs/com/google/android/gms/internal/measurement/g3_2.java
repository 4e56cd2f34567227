// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single i3_2.
package com.google.android.gms.internal.measurement;

public final class g3_2 {
    public static final g3_2 s = new g3_2();

    private final j3_2 flags = new i3_2();

    public j3_2 get() {
        return flags;
    }
}
