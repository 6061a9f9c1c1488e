package app.analytics

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.flurry.android.FlurryAgent

/**
 * The app's analytics events. Each one goes to Flurry (started by CustomApp) with its numbers as
 * parameters, and is written to logcat under the tag "LogReporter".
 */
object LogReporter {
    private const val TAG = "LogReporter"
    private const val KEY_INSTALL_REPORTED = "INSTALL_REPORTED"

    fun logAppLaunch() = send("app_launch")

    // Only the first call ever sends the event; the flag survives restarts.
    fun reportInstallOnce() {
        val sp = SPUtils.getInstance()
        if (sp.getBoolean(KEY_INSTALL_REPORTED)) {
            return
        }
        sp.put(KEY_INSTALL_REPORTED, true)
        send("app_install")
    }

    // A page shown, e.g. 1000 home, 1004 splash.
    fun logAction(action: Int) = send("action_$action", "action" to action)

    fun logCustomEvent(action: Int) = send("custom_$action", "action" to action)

    fun logDefaultEvent(page: Int, area: Int, id: Int, position: Int) =
        send("default", "page" to page, "area" to area, "id" to id, "position" to position)

    fun logSimpleEvent(page: Int, area: Int, id: Int, position: Int, adProductId: String) =
        send("simple", "page" to page, "area" to area, "id" to id, "position" to position,
            "ad_product_id" to adProductId)

    fun logClickEvent(page: Int, area: Int, sourceId: Int, id: Int, position: Int, productId: String) =
        send("click", "page" to page, "area" to area, "source_id" to sourceId, "id" to id,
            "position" to position, "product_id" to productId)

    fun logItemEvent(page: Int, area: Int, position: String, id: String, source: String?, index: Int,
                     productId: String) =
        send("item", "page" to page, "area" to area, "position" to position, "id" to id,
            "source" to source, "index" to index, "product_id" to productId)

    fun logPageEvent(page: Int, id: Int, source: String?, productId: String) =
        send("page", "page" to page, "id" to id, "source" to source, "product_id" to productId)

    // An item seen on screen; scm is "<page>.<area>.<position>.<id>" or a list key.
    fun logScmEvent(scm: String, position: Int) = send("scm", "scm" to scm, "position" to position)

    fun logScmEventWithAd(scm: String, position: Int, adProductId: String) =
        send("scm_ad", "scm" to scm, "position" to position, "ad_product_id" to adProductId)

    private fun send(event: String, vararg params: Pair<String, Any?>) {
        val map = HashMap<String, String>()
        for ((key, value) in params) {
            map[key] = value?.toString() ?: ""
        }
        Log.i(TAG, "$event $map")
        FlurryAgent.logEvent(event, map)
    }
}
