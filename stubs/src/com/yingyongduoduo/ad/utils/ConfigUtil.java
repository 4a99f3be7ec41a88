// Stand-in for the ad library's ConfigUtil: a value of the app's manifest meta-data.
package com.yingyongduoduo.ad.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ConfigUtil {
    public static String getValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.get(key) == null ? "" : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
