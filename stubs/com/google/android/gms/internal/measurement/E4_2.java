// Stand-in for a Play services measurement phenotype flag group interface (implemented by G4_2).
package com.google.android.gms.internal.measurement;

public interface E4_2 {
}
