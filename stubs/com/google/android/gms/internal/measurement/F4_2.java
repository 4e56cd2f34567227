// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single G4_2.
package com.google.android.gms.internal.measurement;

public final class F4_2 {
    public static final F4_2 s = new F4_2();

    private final E4_2 flags = new G4_2();

    public E4_2 get() {
        return flags;
    }
}
