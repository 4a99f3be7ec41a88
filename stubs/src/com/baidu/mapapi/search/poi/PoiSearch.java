// Stand-in for the Baidu search SDK's PoiSearch: asks Baidu's place search web service and answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String url = "http://api.map.baidu.com/place/v2/search?output=json&query=" + Uri.encode(option.keyword)
                + "&region=" + Uri.encode(option.city) + "&page_num=" + option.pageNum + "&page_size=" + option.pageCapacity;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = fetch(url);
            main.post(() -> {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            });
        }).start();
        // This is always true, even when the request later fails, because the fetch runs on its
        // own thread after this returns.
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** No answer gives a result with no places. */
    private static PoiResult fetch(String url) {
        List<PoiInfo> pois = new ArrayList<>();
        try (InputStream in = new URL(url).openStream()) {
            JSONArray results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("results");
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = item.optString("name");
                poi.uid = item.optString("uid");
                poi.address = item.optString("address");
                poi.city = item.optString("city");
                poi.phoneNum = item.optString("telephone", null);
                JSONObject location = item.optJSONObject("location");
                if (location != null) {
                    poi.location = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                }
                pois.add(poi);
            }
        } catch (IOException | JSONException e) {
            // A network or parse failure is only printed, and the listener still gets a result.
            // That result has no places and no error code, unlike the SDK's result, which reports
            // the error.
            e.printStackTrace();
        }
        return new PoiResult(pois);
    }
}
