// Stand-in for a Play services measurement phenotype flag group interface (implemented by t3_2).
package com.google.android.gms.internal.measurement;

public interface q3_2 {
}
