// Stand-in for the AgentWeb library's WebCreator.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
