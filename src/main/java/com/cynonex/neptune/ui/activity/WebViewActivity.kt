/*
 * Shows a web page in an AgentWeb-managed WebView and handles file downloads started from it.
 * onCreate takes the target URL from the launching intent, titles the toolbar and builds the
 * AgentWeb with this activity's settings, chrome client and view client. The settings object
 * installs a downloader that reports to the single downloadListener adapter. That adapter
 * configures each download, logs progress, and closes the activity when a download succeeds or
 * ends with one of two known failure messages; other failures show an alert dialog. Pause, resume,
 * destroy and key events are forwarded to AgentWeb, so they rely on onCreate having set the
 * lateinit agentWeb.
 */
package com.cynonex.neptune.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.just.agentweb.AbsAgentWebSettings
import app.ui.WebViewCancelListener

import com.orhanobut.logger.Logger

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebListenerManager
import com.just.agentweb.download.AgentWebDownloader
import com.just.agentweb.download.DefaultDownloadImpl
import com.just.agentweb.download.DownloadListenerAdapter
import com.just.agentweb.download.DownloadingService
import com.pasaruang.kid.duanchun.R
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class WebViewActivity : RxAppCompatActivity() {
    val TAG = "WebViewActivity"
    /**
     * Built on the first failed download and reused for later failures.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var agentWeb: AgentWeb

    /**
     * Stays empty unless the intent supplies a URL through its extra or its data.
     */
    private var url = ""

    fun setDownloadingService(downloadingService: DownloadingService?) {
    }

    private val webViewClient = ActivityWebViewClient()

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Only fills the toolbar from the page title when the intent gave no usable title, so
            // an intent title is not overwritten by each loaded page.
            if (null == this@WebViewActivity.getTitle() || "" == this@WebViewActivity.getTitle()) {
                val mTitleTextView = findViewById<TextView>(com.cynonex.neptune.R.id.toolbar_title)
                mTitleTextView.text = title

            }
        }
    }

    private val downloadListener = object : DownloadListenerAdapter() {

        override fun onResult(path: String?, url: String?, throwable: Throwable?): Boolean {
            if (throwable != null) {
                Log.d(TAG,"${throwable.message}")
                // These two messages are treated as the end of the task rather than an error, so
                // the activity closes without a dialog.
                if ("Download failed ， cause:Shutdown . " == throwable.message || "Download failed ， cause:Download successful . " == throwable.message) {
                    finish()
                    return false
                }
                if (null == alertDialog) {
                    alertDialog =
                        AlertDialog.Builder(this@WebViewActivity).setMessage("Download failed!")
                            .setTitle("Tips")
                            .setPositiveButton(
                                "Ok",
                                WebViewCancelListener(this@WebViewActivity)
                            )
                            .create()
                }
                alertDialog?.show()
            } else {

                // Success path: the file is at path, and the activity closes after logging it.
                Log.d(TAG,"url:$url")
                Log.d(TAG,"path:$path")
                finish()
            }
            return false
        }

        override fun onStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long,
            extra: AgentWebDownloader.Extra
        ): Boolean {
            // Every download gets resumable transfer, a notification icon, a 30 s connect timeout,
            // a 10 minute block limit, no overall timeout, a progress indicator, auto-open on
            // completion and forced download.
            extra.setOpenBreakPointDownload(true) // 打开断点下载
                .setIcon(R.drawable.ic_file_download_black_24dp) // 下载通知图标
                .setConnectTimeOut(30000) // 超时时长 毫秒
                .setBlockMaxTime(10 * 60 * 1000)
                .setDownloadTimeOut(Long.MAX_VALUE) // 下载任务超时时长
                .setEnableIndicator(true)
                .setAutoOpen(true) // 下载完成自动打开
                .setForceDownload(true) // 强制下载
            return false
        }

        override fun onBindService(
            url: String?,
            downloadingService: DownloadingService?
        ) {
            super.onBindService(url, downloadingService)
            setDownloadingService(downloadingService)
            Logger.d("onBindService:$url  DownloadingService:$downloadingService")
        }

        override fun onProgress(
            url: String?,
            loaded: Long,
            length: Long,
            usedTime: Long
        ) {
            // Gives the percentage as a whole number, e.g. loaded 512 of length 2048 gives 0.25 ×
            // 100 = 25; if length is 0 the float division gives NaN or infinity, which toInt turns
            // into 0 or Int.MAX_VALUE.
            val mProgress = (loaded.toFloat() / length.toFloat() * 100).toInt()
            Log.d(TAG,"onProgress:" + mProgress)
            super.onProgress(url, loaded, length, usedTime)
        }

        override fun onUnbindService(
            url: String?,
            downloadingService: DownloadingService?
        ) {
            super.onUnbindService(url, downloadingService)
            setDownloadingService(null)
            Logger.d("onUnbindService:" + url!!)
        }
    }

    /**
     * Returns the same adapter instance each time, so both listener slots of the downloader share
     * its state.
     */
    fun getDownloadListener() = downloadListener

    fun getAgentWebSettings(): IAgentWebSettings<*> = object : AbsAgentWebSettings() {
        override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            // Stores the AgentWeb so setDownloader can reach its permission interceptor.
            this.mAgentWeb = agentWeb
        }

        override fun setDownloader(webView: WebView, listener: DownloadListener?): WebListenerManager {
            // The !! throws unless bindAgentWebSupport has already stored mAgentWeb.
            super.setDownloader(
                webView, DefaultDownloadImpl.create(webView.context as Activity, webView,
                    getDownloadListener(), getDownloadListener(), mAgentWeb!!.permissionInterceptor))
            return this
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Keeps the empty default when the extra is absent.
        url = intent.getStringExtra("url") ?: url
        this.title = intent.getStringExtra("title")
        val mTitleTextView = findViewById<TextView>(com.cynonex.neptune.R.id.toolbar_title)
        mTitleTextView.text = this.title
        try {
            // Strips the scheme text and then the first colon from the intent data, e.g.
            // "s:target" becomes ":target" and then "target". replace removes every occurrence of
            // the scheme text, not only the prefix. With no data, scheme!! throws, the exception
            // is caught and the URL from the extra is kept.
            url = "${intent.data}".replace(intent.data?.scheme!!, "").replaceFirst(":", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Builds the WebView inside container_for_add, filling it (-1 is MATCH_PARENT), and starts
        // loading url immediately.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.container_for_add),
                ViewGroup.LayoutParams(-1, -1)
            )//传入AgentWeb 的父控件
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimaryDark))// 使用默认进度条
            .setAgentWebWebSettings(getAgentWebSettings())
            .setWebChromeClient(chromeClient) //设置WebChromeClient
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(com.just.agentweb.download.R.layout.agentweb_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()
            .ready()
            .go(url)

        AgentWebConfig.debug();

        val toolbar = findViewById<Toolbar>(com.cynonex.neptune.R.id.toolbar)
        toolbar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_primary_dark))
        // The toolbar's navigation button closes the activity.
        findViewById<Toolbar>(com.cynonex.neptune.R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Forwarded before super so AgentWeb tears down its WebView while the activity is still
        // intact.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys that AgentWeb reports as handled are consumed; all others fall back to the default
        // activity handling.
        return if (agentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }
}
