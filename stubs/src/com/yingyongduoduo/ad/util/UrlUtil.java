// Stand-in for the ad library's UrlUtil: the hosts that its server names for interception are not had here, so it intercepts none.
package com.yingyongduoduo.ad.util;

public class UrlUtil {
    public static boolean shouldIntercept(String url) {
        return false;
    }
}
