// Stand-in for AgentWeb's IUrlLoader: loads and reloads pages in the AgentWeb's WebView.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);

    void reload();
}
