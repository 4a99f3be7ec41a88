// Stand-in for the utility library's preferences store o: the application's default store, found as the library finds the application, through ActivityThread.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public class o {
    private final SharedPreferences preferences;

    private o(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static o b() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new o(app.getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void h(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
