// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single o3_2.
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public static final m3_2 s = new m3_2();

    private final p3_2 flags = new o3_2();

    public p3_2 get() {
        return flags;
    }
}
