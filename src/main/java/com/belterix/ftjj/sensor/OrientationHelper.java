/*
 * Adapts OrientationSensor: setOnOrientationListener just stores the listener, and register and
 * unregister come unchanged from the base.
 */
package com.belterix.ftjj.sensor;

import android.content.Context;

import com.belterix.ftjj.util.OrientationSensor;

/**
 * The compass of OrientationSensor, under the names the route survey uses.
 */
public class OrientationHelper extends OrientationSensor {
    public OrientationHelper(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        setListener(listener);
    }

    /**
     * Adds nothing, so any such listener is also an OrientationSensor.Listener.
     */
    public interface OnOrientationListener extends OrientationSensor.Listener {
    }
}
