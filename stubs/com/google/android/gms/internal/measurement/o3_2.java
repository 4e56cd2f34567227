// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class o3_2 implements p3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
    public static final MeasurementFlag b = new MeasurementFlag(false);
    public static final MeasurementFlag c = new MeasurementFlag(false);
}
