/*
 * Plays a video in a WebView by filling placeholders in an HTML template read from assets and
 * loading the result. Each public property setter stores its value and rebuilds the page, so
 * setting several properties reloads it once per property. Touches are intercepted while a
 * snapshot shows or a click listener is set, and lifting a finger on a snapshot turns the snapshot
 * off, which reloads the page without it. startVideo and stopVideo call into the loaded page's
 * script, and onPause and onResume pass host lifecycle calls on to the WebView and its timers.
 */
package com.dorsafen.commons.core.presentation.layouts

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.clear
import com.dorsafen.commons.core.presentation.readTextFromAsset

class DorsaFenVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built with this layout's attrs and style, so the WebView receives the same XML attributes as
     * this view.
     */
    private val webView: WebView by lazy {
        WebView(context, attrs, defStyleAttr)
    }

    /**
     * Read on the first load with a usable url; replace returns new strings, so the template
     * itself stays intact across updates.
     */
    private val htmlPayload: String by lazy {
        context.readTextFromAsset("media-player.html")
    }

    /**
     * Every setter below stores its value and then reloads the page through updateVideo.
     */
    var broker: String? = null
        set(value) {
            field = value
            updateVideo()
        }

    var url: String? = null
        set(value) {
            field = value
            updateVideo()
        }

    var showControls: Boolean = false
        set(value) {
            field = value
            updateVideo()
        }

    var showInitialSnapshot: Boolean = false
        set(value) {
            field = value
            updateVideo()
        }

    var autoPlay: Boolean = true
        set(value) {
            field = value
            updateVideo()
        }

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        webView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // ConstraintSet connects views by id, so the WebView needs one before
        // setContentConstraints runs.
        if (webView.id == View.NO_ID) webView.id = View.generateViewId()
        addView(webView)
        setContentConstraints(webView)

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                val lineNumber = consoleMessage?.lineNumber()
                val sourceId = consoleMessage?.sourceId()
                // Every console message from the page is logged at error level, whatever its
                // actual severity.
                Log.e(TAG, "${consoleMessage.toString()} -- From line ${lineNumber} of ${sourceId}")
                return super.onConsoleMessage(consoleMessage)
            }
        }
        webView.webViewClient = WebViewClient()
        // The cache is cleared and caching is turned off, so each load fetches page resources
        // again instead of reusing stored copies.
        webView.clearCache(true)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Page debugging is switched on only in debuggable builds; the call is static and affects
        // every WebView in the process.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true keeps touches from the WebView, so the page's own controls get none while
        // a snapshot shows or a click listener is set.
        return showInitialSnapshot || hasOnClickListeners()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Clearing the flag runs its setter, which reloads the page without the snapshot token and
        // with controls if showControls is set.
        return if (event != null && event.action == MotionEvent.ACTION_UP && showInitialSnapshot) {
            showInitialSnapshot = false
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    private fun getAutoplayControl(autoPlay: Boolean): String {
        return when {
            autoPlay -> "autoplay"
            else -> ""
        }
    }

    private fun getShowInitialSnapshotControl(showInitialSnapshot: Boolean): String {
        return when {
            showInitialSnapshot -> "staticframe"
            else -> ""
        }
    }

    /**
     * Controls are left out while the snapshot shows; showControls=true with
     * showInitialSnapshot=true gives ''.
     */
    private fun getShowControls(showControls: Boolean, showInitialSnapshot: Boolean): String {
        return when {
            showControls && !showInitialSnapshot -> "controls"
            else -> ""
        }
    }

    private fun updateVideo() {
        // If toNullIfBlank yields null, the WebView is cleared instead of loaded.
        val videoUrl = url?.toNullIfBlank()
        if (videoUrl != null) {
            // String.replace matches tokens literally, not as regexes, so '$' and brackets need no
            // escaping; a null broker becomes ''.
            val realPayload = htmlPayload.replace("$[DORSAFEN_VIDEO_URL]", videoUrl)
                .replace("$[DORSAFEN_WS_BROKER]", broker.orEmpty())
                .replace("$[DORSAFEN_AUTOPLAY_CONTROL]", getAutoplayControl(autoPlay))
                .replace(
                    "$[DORSAFEN_INITIAL_SNAPSHOT_CONTROL]",
                    getShowInitialSnapshotControl(showInitialSnapshot)
                )
                .replace(
                    "$[DORSAFEN_CONTROLS]",
                    getShowControls(showControls, showInitialSnapshot)
                )
            // The asset base URL lets relative references in the template resolve against files
            // under assets.
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                realPayload,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
        } else {
            webView.clear()
        }
    }

    private fun setContentConstraints(view: View) {
        val dynamicConstraints = ConstraintSet()
        dynamicConstraints.clone(this)
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        dynamicConstraints.connect(
            view.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        dynamicConstraints.applyTo(this)
    }

    fun startVideo() {
        // Both calls expect the loaded page to contain an element with id 'player'.
        webView.evaluateJavascript("javascript:document.getElementById('player').play();", null)
    }

    fun stopVideo() {
        webView.evaluateJavascript("javascript:document.getElementById('player').stop();", null)
    }

    fun onPause() {
        webView.onPause()
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not only this one.
        webView.pauseTimers()
    }

    fun onResume() {
        // Timers resume before the WebView itself, the reverse of the pause order.
        webView.resumeTimers()
        webView.onResume()
    }

    companion object {
        private const val TAG = "DorsaFenVideoView"
    }
}
