// Stand-in for a Play services measurement phenotype flag group interface (implemented by o3_2).
package com.google.android.gms.internal.measurement;

public interface p3_2 {
}
