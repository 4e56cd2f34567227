package helpers;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

import app.listeners.ProximitySensorListener;

/**
 * Proximity state of the call screen: the sensor, its listener and the proximity wake lock that
 * turns the screen off while the phone is at the ear.
 */
public final class RequestSensorHelper {
    public final int kind;
    public WeakReference<Activity> activityRef;
    public PowerManager.WakeLock wakeLock;
    public SensorManager sensorManager;
    /**
     * Null on devices without a proximity sensor.
     */
    public Sensor proximitySensor;
    public ProximitySensorListener sensorListener;

    public RequestSensorHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Stops listening and lets the screen on again. Safe to call more than once (onPause and
     * onStop both call it).
     */
    public final void release() {
        // sensorManager is only used when a listener was registered, so a helper whose sensor was
        // never set up releases without touching it.
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
            // Cleared so a second release skips unregistering.
            sensorListener = null;
        }
        // Releasing a wake lock that is not held throws, so this check keeps repeated calls
        // harmless.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
