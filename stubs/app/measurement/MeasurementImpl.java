// Stand-in for Play services' measurement implementation (the app-side scion component).
package app.measurement;

import android.os.Bundle;
import android.util.Log;

import component.BaseComponent;

/**
 * Events only reach the verbose log, and setMeasurementEnabled does nothing.
 */
public class MeasurementImpl extends BaseComponent {
    public final Object context;

    public MeasurementImpl(Object context) {
        this.context = context;
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params, boolean internal, boolean realtime, boolean overwrite) {
        Log.v("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }

    public void setMeasurementEnabled(boolean enabled, long timestamp) {
    }
}
