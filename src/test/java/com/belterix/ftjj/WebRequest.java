/*
 * Lets tests call WebViewClient.shouldOverrideUrlLoading with a URL of their choice; every request
 * reports a main-frame GET with a user gesture, no redirect and no headers.
 */
package com.belterix.ftjj;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

/** A GET of url, as a web view asks its client. */
public class WebRequest implements WebResourceRequest {
    private final String url;

    public WebRequest(String url) {
        this.url = url;
    }

    @Override
    public Uri getUrl() {
        // Parsed anew on each call from the stored text.
        return Uri.parse(url);
    }

    @Override
    public boolean isForMainFrame() {
        return true;
    }

    @Override
    public boolean isRedirect() {
        return false;
    }

    @Override
    public boolean hasGesture() {
        return true;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return Collections.emptyMap();
    }
}
