// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How a link to another app (a scheme the web view does not load) is opened. */
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
