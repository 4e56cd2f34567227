/*
 * Runs one of two deferred actions on a MeasurementImpl, picked by type. Type 0 stores value as
 * the session timeout in the config and logs it; otherwise value goes to setMeasurementEnabled
 * with true, and an empty AtomicReference is dispatched through the context's executor.
 */
package app.measurement;

import component.BaseComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTask implements Runnable {
    public final int type;
    public final long value;
    public final MeasurementImpl service;

    public SessionTask(MeasurementImpl service, long value, int type) {
        this.type = type;
        this.value = value;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BaseComponent appMeasurement = this.service;
                appMeasurement.getConfig().sessionConfig.setTimeout(value);
                appMeasurement.getLogger().sessionLog.log(value, "Session timeout duration set");
                break;
            // Any nonzero type takes this branch, e.g. type 1 with value 5000 calls
            // setMeasurementEnabled(true, 5000).
            default:
                MeasurementImpl measurementImpl = this.service;
                measurementImpl.setMeasurementEnabled(true, value);
                ((AppContext) measurementImpl.context).getExecutor().dispatch(new AtomicReference());
                break;
        }
    }
}
