// Stand-in for a Play services measurement phenotype flag group interface (implemented by z3_2).
package com.google.android.gms.internal.measurement;

public interface w3_2 {
}
