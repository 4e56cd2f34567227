// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single t3_2.
package com.google.android.gms.internal.measurement;

public final class r3 {
    public static final r3 s = new r3();

    private final q3_2 flags = new t3_2();

    public q3_2 get() {
        return flags;
    }
}
