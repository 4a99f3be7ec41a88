/*
 * Wraps the orientation sensor: register starts updates at UI rate, the first value of each
 * reading goes to the listener, and unregister stops them. The listener may be set before or after
 * register.
 */
package com.belterix.ftjj.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The compass: hands the device's azimuth, in degrees, to the listener while registered.
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private Listener listener;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // On a device without this sensor nothing is registered, and the listener is never called.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        // Removes this object from every sensor; until it is called, readings keep arriving.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface Listener {
        void onOrientationChanged(float azimuth);
    }
}
