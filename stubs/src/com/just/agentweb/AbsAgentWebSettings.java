// Stand-in for the AgentWeb library's AbsAgentWebSettings: the WebView's own settings, bound when the AgentWeb is built.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // This stub only keeps the WebView's settings, while AgentWeb's own version also applies
        // its defaults, such as enabling JavaScript.
        webSettings = webView.getSettings();
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
