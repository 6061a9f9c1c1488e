package app.dialog

import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity

/**
 * The no-argument Handler uses the creating thread's Looper, so it must be built on a looper
 * thread.
 */
class DownloadHandler internal constructor(private val dialog: DownloadDialog) : Handler() {
    override fun handleMessage(message: Message?) {
        super.handleMessage(message)
        // what carries the download progress; 100 means the download has finished
        if (dialog.progressBar != null) {
            dialog.progressBar?.progress = message!!.what
        }
        // A what of 100 means the download finished.
        if (message != null && message.what == 100) {
            try {
                dialog.dismiss()
                // The activity is finished before installing, but only when installAfterDownload
                // is set.
                if (dialog.installAfterDownload && (dialog.context != null && dialog.context is AppCompatActivity)) {
                    val activity:AppCompatActivity=dialog.context as AppCompatActivity
                    activity.finish()
                }
                // The install is left to the download's result, which comes once the file is
                // complete.
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
