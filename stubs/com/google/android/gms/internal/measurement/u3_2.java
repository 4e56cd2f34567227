// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class u3_2 implements v3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
