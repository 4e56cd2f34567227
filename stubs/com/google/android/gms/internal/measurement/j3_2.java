// Stand-in for a Play services measurement phenotype flag group interface (implemented by i3_2).
package com.google.android.gms.internal.measurement;

public interface j3_2 {
}
