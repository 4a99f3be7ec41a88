// Stand-in for the ad library's AdHelper: the ad service is not rebuilt here, so it shows no ad.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdHelper {
    public void showAd(ViewGroup container, Activity activity) {
    }

    public void destroyAd() {
    }
}
