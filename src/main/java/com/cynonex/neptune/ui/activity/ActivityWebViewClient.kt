/*
 * Provides the WebViewClient passed to AgentWeb, adding no overrides.
 */
package com.cynonex.neptune.ui.activity

import com.just.agentweb.WebViewClient

class ActivityWebViewClient : WebViewClient() {

}
