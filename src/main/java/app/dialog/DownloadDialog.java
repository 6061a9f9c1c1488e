/*
 * Downloads an APK from a URL into the app's external cache directory while showing a progress
 * dialog, then opens the system package installer. The constructor builds a confirm AlertDialog
 * for the back key and a DownloadHandler, and onCreate configures and enqueues the download task
 * with one listener. That listener stores a non-blank Content-Disposition in onStart and posts the
 * percent done to the handler in onProgress. When a result's message contains "Download
 * successful", it calls resolveAndInstall, which may rename the file to the header's name before
 * installApk launches the installer.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.cynonex.neptune.CustomApp;
import com.pasaruang.kid.duanchun.R;

import java.io.File;
import java.util.regex.Pattern;

public final class DownloadDialog extends Dialog {
   public BGAProgressBar progressBar;
   public String url;
   public File apkFile;
   /**
    * Starts empty, so resolveAndInstall keeps the URL-derived file name unless onStart has stored
    * a non-blank header.
    */
   public String contentDisposition = "";
   public boolean installAfterDownload;
   /**
    * Shown on the back key, because this dialog itself cannot be cancelled; its negative button
    * cancels the download.
    */
   public AlertDialog alertDialog;
   public Handler handler;
   public Context context;

   public DownloadDialog(Context context, String url, boolean installAfterDownload) {
      super(context);
      // confirm dialog shown on back press; title and message go straight into the builder's params
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
      builder.setTitle(R.string.dialog_txt_download_title);
      builder.setMessage(R.string.dialog_txt_download_message);
      builder.setNegativeButton(R.string.dialog_txt_download_btn_cancel, new CancelClickListener(this));
      builder.setPositiveButton(R.string.dialog_txt_download_btn_submit, DismissClickListener.INSTANCE);
      this.alertDialog = builder.create();

      this.handler = new DownloadHandler(this);
      this.context = context;
      this.url = url;
      this.installAfterDownload = installAfterDownload;
   }

   /** Same result as Kotlin's isBlank: null, empty or only whitespace. */
   private static boolean isBlank(String text) {
      if(text == null) {
         return true;
      }
      for(int index = 0; index < text.length(); index++) {
         char ch = text.charAt(index);
         if(!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
            return false;
         }
      }
      return true;
   }

   public final void installApk(File file) {
      Uri uri;
      Intent intent = new Intent("android.intent.action.VIEW");
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         uri = FileProvider.getUriForFile(this.getContext(), Utils.getApp().getPackageName() + ".FileProvider", file);
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } else {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         uri = Uri.fromFile(file);
      }

      intent.setDataAndType(uri, "application/vnd.android.package-archive");
      this.getContext().startActivity(intent);
   }

   /**
    * Only a header that starts exactly with "attachment; filename=" changes the target; other
    * forms such as "inline" install the file under its downloaded name.
    */
   public final void resolveAndInstall(File file) {
      boolean blank = isBlank(this.contentDisposition);
      boolean skip = false;
      if(blank) {
         skip = true;
      }

      if(!skip) {
         String disposition = this.contentDisposition;

         // use the file name from the Content-Disposition header
         if(disposition.startsWith("attachment; filename=")) {
            String header = this.contentDisposition;
            // The split with limit -1 keeps empty parts, and index 1 is the text after the prefix;
            // getName drops any directory part, so "attachment; filename=../x.apk" gives "x.apk",
            // and "attachment; filename=" gives "", which the next check rejects.
            String fileName = new File(header.split(Pattern.quote("attachment; filename="), -1)[1]).getName();
            if(!fileName.isEmpty() && !".".equals(fileName) && !"..".equals(fileName)) {
               this.apkFile = new File(CustomApp.companion.getApplication().getExternalCacheDir(), fileName);
               // the download was saved under the URL's name: give it the header's name
               file.renameTo(this.apkFile);
               file = this.apkFile;
            }
         }
      }

      this.installApk(file);
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.layout_download_dialog);
      // Neither back nor outside touches close this dialog, so the confirm dialog's cancel path is
      // the way to stop the download.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      this.progressBar = (BGAProgressBar)this.findViewById(R.id.progressBar);
      // back key opens the confirm dialog instead of closing this one
      this.setOnKeyListener(new DialogInterface.OnKeyListener() {
         public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
               Dialog confirm = DownloadDialog.this.alertDialog;
               if(confirm != null && !confirm.isShowing()) {
                  confirm.show();
               }
               return true;
            }
            return false;
         }
      });
      String name = FileUtils.getFileName(url);
      Log.i("market", "fileName:" + name);
      // The download target is fixed here from the last part of the URL; resolveAndInstall may
      // later rename it.
      apkFile = new File(CustomApp.companion.getApplication().getExternalCacheDir(), name);

      ResourceRequest request = DownloadImpl.getInstance().with(this.getContext());
      // download into the cache file
      File target = this.apkFile;
      DownloadTask task = request.getDownloadTask();
      task.setFile(target, "");
      task = request.getDownloadTask();
      task.setUniquePath(false);
      task.setForceDownload(true);
      task.setUrl(this.url);

      DownloadListenerAdapter listener = new DownloadListenerAdapter() {
         public void onStart(String url, String userAgent, String contentDisposition,
                             String mimetype, long contentLength, Extra extra) {
            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
            Log.i("market", " minetype:" + mimetype + ",url:" + url);
            boolean blank = DownloadDialog.isBlank(contentDisposition);
            boolean skip = false;
            if(blank) {
               skip = true;
            }

            if(!skip) {
               DownloadDialog.this.contentDisposition = contentDisposition;
            }
         }

         public void onProgress(String url, long downloaded, long length, long usedTime) {
            super.onProgress(url, downloaded, length, usedTime);
            // Percent is computed in float, so 512 of 2048 bytes gives 25; with an unknown length
            // of 0, 512/0 becomes Infinity, which casts to Integer.MAX_VALUE, and 0/0 is NaN,
            // which casts to 0.
            int progress = (int) ((float) downloaded / length * 100.0F);
            Log.i("market", " progress:" + progress + " url:" + url);
            Message message = Message.obtain();
            // The handler receives the percent in what; obj is a fixed marker string.
            message.what = progress;
            message.obj = "AAAA";
            DownloadDialog.this.handler.sendMessage(message);
         }

         public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            Log.i("market", " path:" + path + " url:" + url + " length:" + (new File(path.getPath()).length()));
            Log.i("market", " throwable:" + throwable.getMessage());
            // Success is detected only by the result message text; any other result is logged and
            // nothing is installed.
            if(throwable.getMessage() != null && String.valueOf(throwable.getMessage()).indexOf("Download successful") >= 0) {
               DownloadDialog.this.resolveAndInstall(new File(path.getPath()));
            }

            return true;
         }
      };
      task = request.getDownloadTask();
      // The same adapter is registered as both listener kinds, so one object receives the start,
      // progress and result callbacks.
      task.setDownloadListener(listener);
      task.setDownloadingListener(listener);
      DownloadImpl.getInstance().enqueue(task);
   }
}
