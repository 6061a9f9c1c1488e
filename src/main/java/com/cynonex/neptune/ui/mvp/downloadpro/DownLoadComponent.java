/*
 * Declares the one entry point that fills in a DownloadListFragment's dependencies.
 */
package com.cynonex.neptune.ui.mvp.downloadpro;

public interface DownLoadComponent {
    void inject(DownloadListFragment fragment);
}
