/*
 * Holds CacheUtils' purchase record among other values; every call fetches the private config file
 * through the application context.
 */
package com.belterix.xdwl.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belterix.ftjj.base.BaseApplication;

/**
 * The app's preferences. Booleans are kept as booleans, every other value as its text.
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Android treats putting a null string as removing the key, so a later get returns
            // defaultValue.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk later, so an immediate get
        // already sees the new value.
        editor.apply();
    }

    /** The kept value, or defaultValue when there is none. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences preferences = preferences();
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        // Non-boolean defaults always read text: put("n", 5) then get("n", 0) returns "5", not 5.
        return preferences.getString(key, null);
    }
}
