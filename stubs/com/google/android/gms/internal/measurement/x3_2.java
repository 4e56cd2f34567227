// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single z3_2.
package com.google.android.gms.internal.measurement;

public final class x3_2 {
    public static final x3_2 s = new x3_2();

    private final w3_2 flags = new z3_2();

    public w3_2 get() {
        return flags;
    }
}
