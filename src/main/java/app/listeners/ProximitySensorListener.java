/*
 * Holds the helper's wake lock while the proximity reading is below 7 and releases it once the
 * reading reaches 7 or more.
 */
package app.listeners;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

import helpers.RequestSensorHelper;

public final class ProximitySensorListener implements SensorEventListener {
    public final RequestSensorHelper wakeLockHolder;

    public ProximitySensorListener(RequestSensorHelper wakeLockHolder) {
        this.wakeLockHolder = wakeLockHolder;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the measured distance: 0.0 acquires, while 7.0 and 8.0 release. The isHeld
        // checks stop repeated readings from acquiring or releasing twice.
        if (sensorEvent.values[0] < 7.0f) {
            if (!this.wakeLockHolder.wakeLock.isHeld()) {
                this.wakeLockHolder.wakeLock.acquire();
            }
        } else if (this.wakeLockHolder.wakeLock.isHeld()) {
            this.wakeLockHolder.wakeLock.release();
        }
    }
}
