// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class p4_2 implements m4 {
    public static final MeasurementFlag a = new MeasurementFlag(false);
    public static final MeasurementFlag d = new MeasurementFlag(false);
    public static final MeasurementFlag e = new MeasurementFlag(false);
    public static final MeasurementFlag f = new MeasurementFlag(false);
    public static final MeasurementFlag g = new MeasurementFlag(false);
    public static final MeasurementFlag h = new MeasurementFlag(false);
    public static final MeasurementFlag i = new MeasurementFlag(false);
    public static final MeasurementFlag j = new MeasurementFlag(false);
    public static final MeasurementFlag k = new MeasurementFlag(false);
}
