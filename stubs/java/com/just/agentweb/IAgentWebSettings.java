// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T> {
    IAgentWebSettings<T> toSetting(WebView webView);
}
