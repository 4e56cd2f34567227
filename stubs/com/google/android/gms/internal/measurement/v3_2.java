// Stand-in for a Play services measurement phenotype flag group interface (implemented by u3_2).
package com.google.android.gms.internal.measurement;

public interface v3_2 {
}
