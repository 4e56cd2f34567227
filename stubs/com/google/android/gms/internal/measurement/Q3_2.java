// Stand-in for a Play services measurement phenotype flag group holder: s hands out the single S3_2.
package com.google.android.gms.internal.measurement;

public final class Q3_2 {
    public static final Q3_2 s = new Q3_2();

    private final T3_2 flags = new S3_2();

    public T3_2 get() {
        return flags;
    }
}
