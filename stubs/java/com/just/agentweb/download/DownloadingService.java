// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb.download;

/** A running download, handed to onBindService / onUnbindService. */
public interface DownloadingService {
    boolean isShutdown();

    void shutdownNow();
}
