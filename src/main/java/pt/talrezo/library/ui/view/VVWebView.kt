/*
 * Hosts an AdvancedWebView and a progress bar, clearing stored web data and configuring clients
 * when constructed. Link loads go to a Listener, which may intercept them, and page titles are
 * passed on to it. A download request builds a DownloadManager request. Below Android 13 without
 * storage permission, the download is stashed and the listener is asked for permission. The host
 * then calls requestStoragePermission and forwards onRequestPermissionsResult, which replays the
 * stashed download. attachListener must be called before pages load, and destroyWebView releases
 * the download receiver.
 */
package pt.talrezo.library.ui.view

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import databinding.VVWebViewBinding
import im.delight.android.webview.AdvancedWebView
import pt.talrezo.library.ui.util.VVIntentUtils
import receiver.DownloadCompleteReceiver

/**
 * A Custom View to Load Web Content
 */
class VVWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AdvancedWebView.Listener {

    private val binding: VVWebViewBinding = VVWebViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only in attachListener; any client callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: Listener

    /**
     * Created on the first download and unregistered in destroyWebView; null means nothing is
     * registered.
     */
    private var downloadCompleteReceiver: DownloadCompleteReceiver? = null

    init {
        // CookieManager is process-wide, so creating this view removes the cookies of every
        // WebView in the app, not only this one.
        clearWebData()
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.setMixedContentAllowed(false)
        // Without this setting the WebView never calls onCreateWindow for pop-ups.
        binding.webView.settings.setSupportMultipleWindows(true)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If the listener returns true, the method returns true and the WebView does not
                // load the link. A null request is checked as Uri.EMPTY.
                return if(listener.shouldInterceptUrl(request?.url ?: Uri.EMPTY).not()) {
                    super.shouldOverrideUrlLoading(view, request)
                } else true
            }

            // The older string overload follows the same rule, turning a null URL into Uri.EMPTY.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if(listener.shouldInterceptUrl(if (url != null) Uri.parse(url) else Uri.EMPTY).not()) {
                    super.shouldOverrideUrlLoading(view, url)
                } else true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // A fresh WebView is handed back through the transport message. On any exception the
            // default handler runs, which refuses the window.
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                return try {
                    val popupView = WebView(view.context)
                    (resultMsg.obj as WebView.WebViewTransport).webView = popupView
                    resultMsg.sendToTarget()
                    true
                } catch (e: Exception) {
                    super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebView reports progress from 0 to 100, which maps directly onto the bar.
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                listener.onTitleReceived(title)
            }

            // Returns a blank 50x50 bitmap as the poster for videos that have none.
            override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        }

        binding.webView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            // Every load goes to the network, matching the cache clearing done in init.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
        }
    }

    /**
     * Null until a page has been loaded.
     */
    val url: String? get() = binding.webView.url

    private fun checkStoragePermission(
        url: String?,
        fileName: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?,
    ): Boolean {

        // Only checked below Android 13. When permission is denied, all download arguments are
        // stashed, the listener is notified, and false tells onDownloadRequested to stop.
        // Otherwise it returns true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            pendingDownload = PendingDownload(
                url = url,
                fileName = fileName,
                mimeType = mimeType,
                contentLength = contentLength,
                contentDisposition = contentDisposition,
                userAgent = userAgent
            )
            listener.onStoragePermissionNeeded()
            return false
        } else {
            true
        }
    }

    /**
     * @suppress
     */
    private fun clearWebData() {
        // Passing true also removes the disk cache files, not just the in-memory cache.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        // Removes cookies without a completion callback; flush then writes the cookie store to
        // storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        try {
            // Failures while deleting these databases are ignored.
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (ignored: Exception) {
            // Do nothing
        }
    }

    /**
     * Loads a URL into the WebView
     * @param url The URL to load
     * @suppress
     * @see WebView.loadUrl
     */
    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /** Handles the permissions requested
     * @suppress
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 1 matches the one used by requestStoragePermission.
        when (requestCode) {
            1 -> {
                if(Manifest.permission.WRITE_EXTERNAL_STORAGE in permissions) {
                    // WRITE_EXTERNAL_STORAGE permission granted
                    if (PackageManager.PERMISSION_GRANTED in grantResults) {
                        pendingDownload?.let {
                            onDownloadRequested(
                                url = it.url,
                                fileName = it.fileName,
                                mimeType = it.mimeType,
                                contentLength = it.contentLength,
                                contentDisposition = it.contentDisposition,
                                userAgent = it.userAgent
                            )
                        }
                    }
                    // Cleared whether or not permission was granted, so a refused download is
                    // never replayed later.
                    pendingDownload = null
                }
            }
        }
    }

    /** Requests access with the permissions
     * @suppress
     */
    fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }

    /**
     * Prepares the WebView with Activity and Listener to handle URL interception and Title reception.
     *
     * @param activity The hosting Activity.
     * @param listener The listener for the WebView
     * @suppress
     */
    fun attachListener(activity: Activity, listener: Listener) {
        // The listener is stored before the web view gets this object as its listener, so
        // callbacks that follow can use it.
        this.listener = listener
        binding.webView.setListener(activity, this)
    }

    /** Downloads the requested file with the [DownloadManager].
     * @suppress
     */
    override fun onDownloadRequested(
        url: String?,
        fileName: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?,
    ) {
        val request = try {
            // DownloadManager.Request rejects non-HTTP(S) URIs with IllegalArgumentException; such
            // downloads are dropped silently.
            DownloadManager.Request(Uri.parse(url))
        } catch (e: IllegalArgumentException) {
            return
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType(mimeType)

        // The WebView's cookies for this URL go with the download, so the server sees the same
        // session as the page.
        val cookies = CookieManager.getInstance().getCookie(url)
        request.addRequestHeader("cookie", cookies)
        request.addRequestHeader("User-Agent", userAgent)
        
        // Allow media scanning only below Android Q
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner()
        }

        // Check storage permission for downloads
        if (!checkStoragePermission(url, fileName, mimeType, contentLength, contentDisposition, userAgent)) return
        
        // Configure notification visibility after permission check
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Saves under the public Downloads directory with the name the web view supplied.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val dm = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // One DownloadCompleteReceiver is registered per view and released in destroyWebView.
        try {
            // Listen for the completed download
            if (downloadCompleteReceiver == null) {
                // Registered only once per view, however many downloads run, until destroyWebView
                // unregisters it.
                val receiver = DownloadCompleteReceiver()
                context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                downloadCompleteReceiver = receiver
            }
            
            try {
                // On a SecurityException the request is enqueued once more with plain VISIBLE
                // notification visibility.
                dm.enqueue(request)
            } catch (e: SecurityException) {
                // Try again with a plain visible notification as fallback
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                dm.enqueue(request)
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from registering or enqueuing ends the download; the
            // context is passed to VVIntentUtils.canOpenDownloadSettings.
            VVIntentUtils.canOpenDownloadSettings(context)
        }
    }

    companion object {
        /**
         * Kept in the companion object, so all VVWebView instances share one slot, and a newer
         * denied download replaces an older one.
         */
        private var pendingDownload: PendingDownload? = null
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        // Shown at the start of each page load; v hides it again.
        binding.progressBar.visibility = VISIBLE
    }

    /**
     * @suppress
     * @see WebViewClient.onReceivedError
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        /* Do Nothing*/
    }

    override fun u(url: String?) {
        /* Do Nothing*/
    }

    override fun v(url: String?) {
        binding.progressBar.visibility = GONE
    }

    /**
     * Utility method to check if the WebView can navigate backwards
     * @see WebView.canGoBack
     * @suppress
     * @return true if WebView can go back, false otherwise
     */
    fun canGoBack(): Boolean = binding.webView.f().not()

    /**
     * @suppress
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The host Activity must forward its onActivityResult here; the arguments go unchanged to
        // the wrapped web view.
        binding.webView.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * @suppress
     */
    fun destroyWebView() {
        // Unregistration errors are swallowed, and the field is reset so a later download
        // registers a new receiver.
        downloadCompleteReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
                // Already unregistered
            }
            downloadCompleteReceiver = null
        }
        binding.webView.g()
    }

    /**
     * @suppress
     */
    fun pauseWebView() = binding.webView.onPause()

    /**
     * @suppress
     */
    fun resumeWebView()  = binding.webView.onResume()

    /**
     * Holds the arguments of one refused download until a permission result replays it.
     */
    inner class PendingDownload(
       val url: String?,
       val fileName:String?,
       val mimeType:String?,
       val contentLength: Long,
       val contentDisposition:String?,
       val userAgent:String?,
    )

    /**
     * The host implements this: return true from shouldInterceptUrl to stop a link loading in the
     * view, and answer onStoragePermissionNeeded by calling requestStoragePermission.
     */
    interface Listener {
        fun shouldInterceptUrl(url: Uri): Boolean
        fun onTitleReceived(title: String?)
        fun onStoragePermissionNeeded()
    }
}
