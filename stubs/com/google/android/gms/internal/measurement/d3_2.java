// Stand-in for a Play services measurement phenotype flag group interface (implemented by c3_2).
package com.google.android.gms.internal.measurement;

public interface d3_2 {
}
