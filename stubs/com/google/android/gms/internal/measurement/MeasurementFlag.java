// Stand-in for a Play services measurement phenotype flag: with no flag service, a() gives the value it was declared with.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
