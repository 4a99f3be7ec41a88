// Stand-in for the AgentWeb library's WebViewClient: Android's own.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
