// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single u3_2.
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static final s3_2 s = new s3_2();

    private final v3_2 flags = new u3_2();

    public v3_2 get() {
        return flags;
    }
}
