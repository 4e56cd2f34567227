// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class h3_2 implements e3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
}
