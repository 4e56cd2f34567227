// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single v4_2.
package com.google.android.gms.internal.measurement;

public final class t4_2 {
    public static final t4_2 s = new t4_2();

    private final s4_2 flags = new v4_2();

    public s4_2 get() {
        return flags;
    }
}
