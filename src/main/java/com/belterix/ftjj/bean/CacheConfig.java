/*
 * Writes the last located city and coordinates, each under its own key, through
 * SharePreferenceUtils; nothing here reads them back.
 */
package com.belterix.ftjj.bean;

import com.belterix.xdwl.util.SharePreferenceUtils;

/**
 * The user's last located city and coordinates, kept in preferences.
 */
public class CacheConfig {
    public static void setCity(String city) {
        SharePreferenceUtils.put("city", city);
    }

    public static void setLatitude(double latitude) {
        SharePreferenceUtils.put("latitude", latitude);
    }

    public static void setLongitude(double longitude) {
        SharePreferenceUtils.put("longitude", longitude);
    }
}
