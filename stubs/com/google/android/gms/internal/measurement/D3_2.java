// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single F3_2.
package com.google.android.gms.internal.measurement;

public final class D3_2 {
    public static final D3_2 s = new D3_2();

    private final C3_2 flags = new F3_2();

    public C3_2 get() {
        return flags;
    }
}
