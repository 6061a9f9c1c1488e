// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

import android.content.Context;

import java.io.File;

/** What a download was asked for; handed back to the listeners. */
public class Extra {
    Context context;
    String url;
    File file;
    String authority;
    boolean uniquePath;
    boolean forceDownload;
}
