// Stand-in for the AgentWeb library's IUrlLoader.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
