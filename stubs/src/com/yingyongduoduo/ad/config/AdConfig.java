// Stand-in for the ad library's AdConfig: the ad server's settings are not had here, so there is no extra info to show.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AdConfig {
    public static boolean isShowExtraInfo() {
        return false;
    }

    public static String getExtraInfo(Context context) {
        return "";
    }
}
