// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** throwable is never null: its message holds "Download successful" or what failed. */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
