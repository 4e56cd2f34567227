/*
 * Defers one event-logging call: the constructor captures the target MeasurementImpl and every
 * logEvent argument, and run replays them unchanged, so the call can be handed to anything that
 * runs a Runnable.
 */
package app.measurement;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {
    public final String name;
    public final boolean overwrite;
    public final boolean internal;
    public final Bundle params;
    public final long timestamp;
    public final String origin;
    public final boolean realtime;
    public final MeasurementImpl service;

    /**
     * Arguments after the service come in the same order logEvent takes them; params is stored by
     * reference, so changes to that bundle before run executes are seen by logEvent.
     */
    public EventDispatchTask(MeasurementImpl appMeasurement, String origin, String name, long timestamp, Bundle params, boolean internal, boolean realtime, boolean overwrite) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
        this.overwrite = overwrite;
        this.service = appMeasurement;
    }

    @Override
    public final void run() {
        MeasurementImpl appMeasurement = this.service;
        appMeasurement.logEvent(this.origin, this.name, this.timestamp, this.params, this.internal, this.realtime, this.overwrite);
    }
}
