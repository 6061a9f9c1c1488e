// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** Keeps AgentWeb's work (error view, links to other apps); subclasses call super. */
@SuppressWarnings("deprecation")
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return agentWeb != null && agentWeb.overrideUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) {
            agentWeb.failed = false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (agentWeb != null && !agentWeb.failed) {
            agentWeb.showError(false);
        }
    }

    /** Called for the main frame only (the newer overload hands main-frame errors on here). */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) {
            agentWeb.failed = true;
            agentWeb.showError(true);
        }
    }
}
