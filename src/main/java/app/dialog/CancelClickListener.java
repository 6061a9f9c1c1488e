/*
 * Handles the download confirm dialog's negative button: it closes the confirm dialog and the
 * download dialog, then cancels the download of that dialog's URL.
 */
package app.dialog;

import android.content.DialogInterface;

import com.download.library.DownloadImpl;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public final DownloadDialog dialog;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
      this.dialog.dismiss();
      DownloadImpl.getInstance().cancel(this.dialog.url);
   }

   public CancelClickListener(DownloadDialog dialog) {
      this.dialog = dialog;
   }
}
