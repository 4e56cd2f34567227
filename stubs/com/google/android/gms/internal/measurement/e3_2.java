// Stand-in for a Play services measurement phenotype flag group interface (implemented by h3_2).
package com.google.android.gms.internal.measurement;

public interface e3_2 {
}
