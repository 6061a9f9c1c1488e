// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

import android.content.Context;

public class ResourceRequest {
    private final DownloadTask task = new DownloadTask();

    ResourceRequest(Context context) {
        Context app = context.getApplicationContext();
        task.context = app != null ? app : context;
    }

    public DownloadTask getDownloadTask() {
        return task;
    }
}
