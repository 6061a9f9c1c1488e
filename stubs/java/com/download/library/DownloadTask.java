// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

import java.io.File;
import java.net.HttpURLConnection;

public class DownloadTask extends Extra {
    DownloadListener downloadListener;
    DownloadingListener downloadingListener;
    volatile boolean cancelled;
    volatile HttpURLConnection connection;

    public DownloadTask setFile(File file, String authority) {
        this.file = file;
        this.authority = authority;
        return this;
    }

    /** true: a new name is picked when the file already exists. */
    public DownloadTask setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    public DownloadTask setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public DownloadTask setDownloadingListener(DownloadingListener listener) {
        this.downloadingListener = listener;
        return this;
    }
}
