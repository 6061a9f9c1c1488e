// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

public interface DownloadingListener {
    void onProgress(String url, long downloaded, long length, long usedTime);
}
