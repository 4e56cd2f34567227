// Stand-in for a Play services measurement phenotype flag group interface (implemented by F3_2).
package com.google.android.gms.internal.measurement;

public interface C3_2 {
}
