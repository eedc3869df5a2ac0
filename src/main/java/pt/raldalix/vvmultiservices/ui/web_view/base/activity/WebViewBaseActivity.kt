/*
 * Generic base for in-app web page screens. It reads the URL and title from intent extras, clears
 * web storage and cookies, sets up the toolbar, and forwards lifecycle, permission and result
 * callbacks to VVWebView. The presenter drives loading: startInitialLoad emits baseUrl once
 * loading starts, and render either loads the presenter's page URL with mode, utm and default
 * parameters added, or opens its external URL with mode removed. The open-website menu item pushes
 * the current URL through urlSubject, exposed as urlStream. shouldInterceptUrl decides which links
 * leave the web view.
 */
package pt.raldalix.vvmultiservices.ui.web_view.base.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebStorage
import bn.appendDefaultQueryParameters
import bn.hasText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.VVWebView
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedRecoverPasswordRequestContract
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import r20.DeepLinkParser
import rh0.WebViewBasePresenter
import rh0.WebViewBaseView
import rh0.WebViewBaseViewState
import rs.UrlRepository
import vt.ActivityWebViewBaseBinding
import wt.removeQueryParams

abstract class WebViewBaseActivity<VIEW : WebViewBaseView<VIEW_STATE>, PRESENTER : WebViewBasePresenter<VIEW, VIEW_STATE>, VIEW_STATE : WebViewBaseViewState<VIEW_STATE>>

    :
    BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivityWebViewBaseBinding>(),
    WebViewBaseView<VIEW_STATE>,
    VVWebView.Listener {
    @Inject
    lateinit var urlRepository: UrlRepository

    /**
     * Lazy, so the extra is read once on first use and is null when the intent lacks it.
     */
    private val _webViewTitle: String? by lazy { intent?.getStringExtra("EXTRA_TITLE") }
    private val _webViewUrl: String? by lazy { intent?.getStringExtra("EXTRA_URL") }
    /**
     * A PublishSubject delivers only to current subscribers, so menu clicks made before the
     * presenter subscribes are lost.
     */
    private val urlSubject = PublishSubject.create<String>()

    fun showLoading() {
        binding.msv.setViewState(MultiStateView.ViewState.LOADING)
    }

    /**
     * Open so subclasses can supply a title other than the extra; toolbar setup and
     * onTitleReceived both read this getter.
     */
    open val titleText: String?
        get() = _webViewTitle

    fun showError() {
        binding.msv.setViewState(MultiStateView.ViewState.ERROR)
    }

    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityWebViewBaseBinding
        get() = ActivityWebViewBaseBinding::inflate

    open val urlText: String?
        get() = _webViewUrl

    fun showContent() {
        binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
    }

    open fun baseUrl(): String {
        // With no URL the base URL is an empty string rather than null.
        return urlText ?: ""
    }

    private fun finishActivity() {
        // Calls the superclass directly, skipping this class's web-history check, so the screen
        // always closes before the application is notified.
        super.onBackPressed()
        vVApplication.onWebViewClosed()
    }

    override fun onTitleReceived(title: String?) {
        // The page title is only used when no title was passed to the screen
        if (titleText.isNullOrEmpty() && hasText(title)) {
            setToolbarTitle(title ?: "")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the web view receives it.
        binding.webView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Only when the web view reports that it did not handle back does the screen close.
        if (!binding.webView.handleBackPressed()) {
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Storage is cleared before super.onCreate, so it happens before the web view is set up or
        // loads anything.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        clearWebStorage()
        super.onCreate(savedInstanceState)
        val toolbar = binding.activityWebViewToolbar
        setupToolbar(toolbar, titleText ?: "")
        // The color is applied before setupNavigationIcon reads toolbarColor for the cross icon.
        applyToolbarColor(VVColor.Toolbar.GREEN_GRADIENT)
        setupNavigationIcon(
            ToolbarHome.CROSS,
            toolbarColor
        )
        // The toolbar cross closes the screen directly, without stepping back through web history.
        binding.activityWebViewToolbar.setNavigationOnClickListener { finishActivity() }
        setupWebView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        applyMenuTint(menu)
        return true
    }

    override fun onDestroy() {
        // The web view is torn down before the superclass, and the exit animation is set after it.
        binding.webView.destroyWebView()
        super.onDestroy()
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_open_website -> {
                // Falls back to baseUrl while the web view has no URL yet; returning true marks
                // the item as consumed.
                urlSubject.onNext(binding.webView.url ?: baseUrl())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        binding.webView.pauseWebView()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        binding.webView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeWebView()
    }

    override fun shouldInterceptUrl(uri: Uri): Boolean {
        // Checks run in order: a URL containing both markers counts as "vvpontos". A URL with
        // neither, such as one with ExternalUrl=true, opens through openUrl and returns true.
        // Without that flag it returns false.
        var returnValue: Boolean
        when {
            uri.toString().contains("vvpontos") -> {
                returnValue = true
                VVIntentUtils.openUrlInNewTask(this, uri.toString())
            }
            uri.toString().contains("vvmultiservices") -> {
                returnValue = true
                startActivity(
                    DeepLinkParser.parse(
                        this,
                        uri
                    )
                )
            }
            else -> {
                returnValue =
                    false
                if (uri.getBooleanQueryParameter(
                        "ExternalUrl",
                        false
                    )
                ) {
                    returnValue = true
                    VVIntentUtils.openUrl(this, uri.toString())
                }
            }
        }
        return returnValue
    }

    fun loadUrl(url: String) {
        binding.webView.loadPage(url)
    }

    override fun render(viewState: VIEW_STATE) {
        when (viewState) {
            // These branches compare the state by equality with the values the state itself
            // returns, not by type, so a state matching neither does nothing.
            viewState.loadPageState() -> {
                loadUrl(requirePresenter().pageUrl().buildUrlWithParameters())
                showContent()
            }

            viewState.openExternallyState() -> {
                VVIntentUtils.openUrl(
                    this,
                    requirePresenter().externalUrl().removeModeParameter()
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The activity is passed twice, once as the host and once as the VVWebView listener.
        binding.webView.attachListener(this, this)
    }

    override fun urlStream(): Observable<String> {
        return urlSubject
    }

    override fun startInitialLoad(): Observable<String> {
        // Each emission from the loading-aware stream on msv is replaced by the current base URL.
        return observeWithLoading<Unit>(binding.msv)
            .map { baseUrl() }
    }

    override fun onStoragePermissionNeeded() {
        binding.webView.requestStoragePermission(this)
    }

    companion object {
        fun String.baseUriBuilder(): Uri.Builder {
            return Uri.parse(this).buildUpon()
        }

        /**
         * Adds an origin parameter set to the VVAndroid device type name.
         */
        fun Uri.Builder.appendOriginParameter(): Uri.Builder {
            return appendQueryParameter(
                "origin", DeprecatedRecoverPasswordRequestContract.DeviceType.VVAndroid.toString()
            )
        }

        private fun Uri.Builder.appendUtmParameters(): Uri.Builder {
            return appendQueryParameter("utm_source", "multiservicos")
                .appendQueryParameter("utm_medium", "app")
        }

        private fun Uri.Builder.appendModeParameter(): Uri.Builder {
            return appendQueryParameter("mode", "app")
        }

        fun String.removeModeParameter(): String {
            return Uri.parse(this).removeQueryParams("mode").toString()
        }

        fun String.buildUrlWithParameters(): String {
            return baseUriBuilder()
                .appendModeParameter()
                .appendUtmParameters()
                .appendDefaultQueryParameters()
                .toString()
        }

        // Drops any web storage and cookies left over from earlier pages
        fun clearWebStorage() {
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            // removeAllCookies gets no callback, and flush then writes the cookie store's current
            // state to storage.
            CookieManager.getInstance().flush()
        }
    }
}
