/*
 * Makes a plain blocking GET on the OkHttpClient shared through HttpUtils, bypassing Retrofit, so
 * Android requires it to run off the main thread.
 */
package com.belterix.xdwl.util;

import com.belterix.xdwl.HttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    /** GETs url and returns the body; a reply other than 2xx throws. */
    public static String getJson(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response even when the status check throws; the body is
        // read to a string before it closes.
        try (Response response = HttpUtils.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }
}
