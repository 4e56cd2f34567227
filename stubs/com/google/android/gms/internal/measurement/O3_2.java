// Stand-in for a Play services measurement phenotype flag group interface (implemented by R3).
package com.google.android.gms.internal.measurement;

public interface O3_2 {
}
