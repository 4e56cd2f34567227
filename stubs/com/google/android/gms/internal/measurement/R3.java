// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class R3 implements O3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
