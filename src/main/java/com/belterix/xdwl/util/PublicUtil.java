/*
 * Reads the app's own package info, its label and its manifest meta-data, and rounds doubles in
 * decimal.
 */
package com.belterix.xdwl.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {
    public static PackageInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName(Context context) {
        return getAppInfo(context).applicationInfo.loadLabel(context.getPackageManager()).toString();
    }

    /** A manifest meta-data value as text; "" when it is not set. */
    public static String metadata(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // String.valueOf turns values that are not text into text, so an integer meta-data 5
            // comes back as "5".
            return metaData == null || metaData.get(key) == null ? "" : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Rounds half up to the given number of decimals. */
    public static double round(double value, int scale) {
        // valueOf goes through the double's decimal text, so round(2.345, 2) gives 2.35 and
        // round(-2.345, 2) gives -2.35, ties going away from zero.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
