// Stand-in for the Downloader library (com.download.library): only what this app calls.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads over HTTP on a worker thread; every listener call comes on the main thread. */
public final class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    private final Map<String, DownloadTask> running = new ConcurrentHashMap<>();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    public void enqueue(DownloadTask task) {
        running.put(task.url, task);
        new Thread(() -> download(task), "download").start();
    }

    /** Stops the download of this URL; its result says it was cancelled. */
    public void cancel(String url) {
        DownloadTask task = url == null ? null : running.get(url);
        if (task != null) {
            task.cancelled = true;
            HttpURLConnection connection = task.connection;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void download(DownloadTask task) {
        String url = task.url;
        File file = task.file;
        long start = System.currentTimeMillis();
        boolean writing = false;
        Throwable result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            task.connection = connection;
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (task.cancelled) {
                throw new IOException();
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            long length = connection.getContentLengthLong();
            String disposition = connection.getHeaderField("Content-Disposition");
            String mimetype = connection.getContentType();
            if (file == null) {
                String name = Uri.parse(url).getLastPathSegment();
                File dir = task.context.getExternalCacheDir();
                file = new File(dir != null ? dir : task.context.getCacheDir(), name == null || name.isEmpty() ? "download" : name);
            }
            if (task.uniquePath) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                for (int i = 1; file.exists(); i++) {
                    file = new File(file.getParentFile(), dot > 0 ? name.substring(0, dot) + "(" + i + ")" + name.substring(dot) : name + "(" + i + ")");
                }
            }
            task.file = file;
            DownloadListener listener = task.downloadListener;
            if (listener != null) {
                post(() -> listener.onStart(url, System.getProperty("http.agent"), disposition, mimetype, length, task));
            }
            file.getParentFile().mkdirs();
            writing = true;
            DownloadingListener progress = task.downloadingListener;
            long loaded = 0;
            long reported = start;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1 && !task.cancelled; ) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = System.currentTimeMillis();
                    if (progress != null && now - reported >= 300) {
                        reported = now;
                        long done = loaded;
                        post(() -> progress.onProgress(url, done, length, now - start));
                    }
                }
            }
            if (task.cancelled) {
                throw new IOException();
            }
            if (length >= 0 && loaded < length) {
                throw new IOException("only " + loaded + " of " + length + " bytes");
            }
            long done = loaded;
            long used = System.currentTimeMillis() - start;
            if (progress != null) {
                post(() -> progress.onProgress(url, done, done, used));
            }
            result = new Exception("Download successful");
        } catch (Exception e) {
            if (writing) {
                file.delete();
            }
            result = new Exception(task.cancelled ? "Download cancelled" : "Download failed: " + e, e);
        } finally {
            running.remove(url, task);
        }
        Throwable throwable = result;
        Uri path = file == null ? null : Uri.fromFile(file);
        DownloadListener listener = task.downloadListener;
        if (listener != null) {
            post(() -> listener.onResult(throwable, path, url, task));
        }
    }
}
