/*
 * Keeps process-wide state in statics: the shared location bean and the application context, which
 * onCreate sets.
 */
package com.belterix.ftjj.base;

import android.app.Application;
import android.content.Context;

import com.belterix.ftjj.bean.PoiBean;

public class BaseApplication extends Application {
    /** The user's last known position; HomeFragment writes each fix into it. */
    public static PoiBean myLocation = new PoiBean();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getContext returns null.
        context = this;
    }

    /** The application context, for the app's static helpers. */
    public static Context getContext() {
        return context;
    }
}
