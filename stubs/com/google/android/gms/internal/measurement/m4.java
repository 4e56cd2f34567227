// Stand-in for a Play services measurement phenotype flag group interface (implemented by p4_2).
package com.google.android.gms.internal.measurement;

public interface m4 {
}
