// Stand-in for a Play services measurement phenotype flag group interface (implemented by S3_2).
package com.google.android.gms.internal.measurement;

public interface T3_2 {
}
