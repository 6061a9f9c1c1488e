// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb.download;

public class DownloadListenerAdapter {
    /** Called before the download; true means the app takes it over and nothing is downloaded. */
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
        return false;
    }

    public void onBindService(String url, DownloadingService downloadingService) {
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    public void onUnbindService(String url, DownloadingService downloadingService) {
    }

    /** throwable is null on success. */
    public boolean onResult(String path, String url, Throwable throwable) {
        return false;
    }
}
