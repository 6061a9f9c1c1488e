package app.dialog;

import android.content.DialogInterface;

import com.download.library.DownloadImpl;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public final DownloadDialog dialog;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
      this.dialog.dismiss();
      DownloadImpl downloader = DownloadImpl.getInstance();
      String path = this.dialog.path;
      downloader.cancel(path);
   }

   public CancelClickListener(DownloadDialog dialog) {
      this.dialog = dialog;
   }
}
