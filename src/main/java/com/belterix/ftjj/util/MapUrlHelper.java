/*
 * Builds GET URLs for the place search and suggestion endpoints, encoding the keyword and the
 * region; the search asks for a page of 20.
 */
package com.belterix.ftjj.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * URLs of Baidu's place search web service; an empty city searches the whole country.
 */
public class MapUrlHelper {
    private static final String PLACE_API = "http://api.map.baidu.com/place/v2/";

    public static String getSearchUrl(int pageNum, String keyword, String city) {
        return PLACE_API + "search?output=json&query=" + Uri.encode(keyword) + "&region=" + region(city)
                + "&page_num=" + pageNum + "&page_size=20";
    }

    public static String getAbroadSuggestUrl(String keyword, String city) {
        return PLACE_API + "suggestion?output=json&query=" + Uri.encode(keyword) + "&region=" + region(city);
    }

    /**
     * A null or empty city becomes 全国; the result is encoded here, so callers must pass the city
     * unencoded.
     */
    private static String region(String city) {
        return Uri.encode(TextUtils.isEmpty(city) ? "全国" : city);
    }
}
