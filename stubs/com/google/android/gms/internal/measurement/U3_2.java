// Stand-in for a Play services measurement phenotype flag group interface (implemented by X3_2).
package com.google.android.gms.internal.measurement;

public interface U3_2 {
}
