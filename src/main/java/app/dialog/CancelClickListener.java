package app.dialog;

import android.content.DialogInterface;

import c.d.a.c_2;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public final DownloadDialog dialog;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
      this.dialog.dismiss();
      c_2 downloader = c_2.b;
      String path = this.dialog.path;
      downloader.a(path);
   }

   public CancelClickListener(DownloadDialog dialog) {
      this.dialog = dialog;
   }
}
