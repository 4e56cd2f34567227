// Stand-in for a Play services measurement phenotype flag group: its flags at their unset defaults.
package com.google.android.gms.internal.measurement;

public class i3_2 implements j3_2 {
    public static final MeasurementFlag a = new MeasurementFlag(0L);
    public static final MeasurementFlag b = new MeasurementFlag(0L);
    public static final MeasurementFlag h = new MeasurementFlag(0L);
    public static final MeasurementFlag l = new MeasurementFlag(null);
    public static final MeasurementFlag p = new MeasurementFlag(0L);
    public static final MeasurementFlag w = new MeasurementFlag(0L);
    public static final MeasurementFlag x = new MeasurementFlag(0L);
    public static final MeasurementFlag y = new MeasurementFlag(0L);
    public static final MeasurementFlag B = new MeasurementFlag(0L);
    public static final MeasurementFlag C = new MeasurementFlag(0L);
    public static final MeasurementFlag F = new MeasurementFlag(0L);
    public static final MeasurementFlag N = new MeasurementFlag(0L);
    public static final MeasurementFlag O = new MeasurementFlag(0L);
    public static final MeasurementFlag P = new MeasurementFlag(0L);
    public static final MeasurementFlag Q = new MeasurementFlag(0L);
    public static final MeasurementFlag S = new MeasurementFlag(0L);
    public static final MeasurementFlag T = new MeasurementFlag(0L);
    public static final MeasurementFlag U = new MeasurementFlag(0L);
    public static final MeasurementFlag V = new MeasurementFlag(0L);
    public static final MeasurementFlag W = new MeasurementFlag(0L);
    public static final MeasurementFlag Y = new MeasurementFlag(0L);
    public static final MeasurementFlag b0 = new MeasurementFlag(0L);
    public static final MeasurementFlag c0 = new MeasurementFlag(null);
    public static final MeasurementFlag d0 = new MeasurementFlag(0L);
}
