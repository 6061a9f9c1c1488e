// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb.download;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.Extra;
import com.just.agentweb.PermissionInterceptor;

import java.io.File;

/** Downloads what a page offers through com.download.library into the external cache dir. */
public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;
    private final DownloadListenerAdapter listener;
    private final DownloadListenerAdapter downloadingListener;
    private final PermissionInterceptor permissionInterceptor;

    private DefaultDownloadImpl(Activity activity, DownloadListenerAdapter listener,
                                DownloadListenerAdapter downloadingListener, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
        this.listener = listener != null ? listener : new DownloadListenerAdapter();
        this.downloadingListener = downloadingListener != null ? downloadingListener : new DownloadListenerAdapter();
        this.permissionInterceptor = permissionInterceptor;
    }

    /** listener gets onStart/onResult, downloadingListener onBindService/onProgress/onUnbindService. */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListenerAdapter listener,
                                             DownloadListenerAdapter downloadingListener, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, listener, downloadingListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // This stub only asks the interceptor, while AgentWeb also checks the storage permission
        // and requests it when it is missing.
        if (permissionInterceptor != null && permissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Download")) {
            return;
        }
        AgentWebDownloader.Extra extra = new AgentWebDownloader.Extra();
        if (listener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        File dir = activity.getExternalCacheDir();
        File file = new File(dir != null ? dir : activity.getCacheDir(), URLUtil.guessFileName(url, contentDisposition, mimetype));
        DownloadImpl downloader = DownloadImpl.getInstance();
        boolean[] shutdown = {false};
        DownloadingService service = new DownloadingService() {
            @Override
            public boolean isShutdown() {
                return shutdown[0];
            }

            @Override
            public void shutdownNow() {
                downloader.cancel(url);
            }
        };
        downloadingListener.onBindService(url, service);
        downloader.enqueue(downloader.with(activity).getDownloadTask()
                .setUrl(url)
                .setFile(file, null)
                .setForceDownload(extra.forceDownload)
                .setDownloadingListener((u, loaded, length, usedTime) -> downloadingListener.onProgress(u, loaded, length, usedTime))
                .setDownloadListener(new com.download.library.DownloadListenerAdapter() {
                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String u, Extra e) {
                        String message = throwable.getMessage();
                        boolean ok = message != null && message.contains("Download successful");
                        shutdown[0] = true;
                        downloadingListener.onUnbindService(u, service);
                        return listener.onResult(path == null ? null : path.getPath(), u, ok ? null : throwable);
                    }
                }));
    }
}
