// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

public interface PermissionInterceptor {
    /** true: the app handles it and the action does not go on. */
    boolean intercept(String url, String[] permissions, String action);
}
