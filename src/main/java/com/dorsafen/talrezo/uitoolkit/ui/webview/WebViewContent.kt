/*
 * Shows a web page inside a Compose screen, with a top bar, an error view and a loading overlay.
 * The public overload builds the top bar and error view from configuration objects and remembers
 * the error flag, loading flag and reload counter. It passes them to the state-driven overload,
 * which shows either the error view or the web view with an overlay. The private WebView attaches
 * a WebViewClient that reports page start, page finish and errors back into that shared state. The
 * same client sends links that are not http or https to other apps.
 */
package com.dorsafen.talrezo.uitoolkit.ui.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build.VERSION_CODES
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.presentation.compose.webview.WebView
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.ui.webview.model.ErrorViewConfiguration
import timber.log.Timber
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

/**
 * Tag attached to every Timber log line written here.
 */
private const val TAG = "WebViewContent"

/**
 * Entry point driven by configuration objects; the pull-to-refresh modifier is applied only when
 * isPullToRefreshEnabled is true.
 */
@Suppress("LongParameterList")
@Composable
fun WebViewContent(
    modifier: Modifier,
    topNavigationModifier: Modifier = Modifier
        .background(DefaultWebViewStyles.topNavigationBackgroundBrush),
    url: String,
    topBarNavigationTheme: TopNavigationBarTheme = TopNavigationBarTheme.back,
    topBarNavigationConfiguration: TopBarNavigationConfiguration,
    errorViewConfiguration: ErrorViewConfiguration,
    javaScriptEnabled: Boolean = false,
    domStorageEnabled: Boolean = false,
    isPullToRefreshEnabled: Boolean = false,
    onGoBack: (() -> Unit)? = null,
    loadingView: @Composable BoxScope.() -> Unit = WebViewContentSingletons.loadingIndicator,
) {
    // A pull on the page loads it again: the web view is built afresh under a new key.
    val reloads = remember { mutableIntStateOf(0) }
    // refreshing is fixed at false, so the state never reports a refresh in progress; the only
    // effect of a pull is to bump the counter, for example from 0 to 1.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = { reloads.intValue++ })
    // The back handler is registered only when onGoBack is given; otherwise back presses keep
    // their default handling.
    onGoBack?.let { BackHandler(onBack = it) }

    // Error flag shared with the inner overload: web view errors set it to true and the error
    // view's button sets it back to false. It is remembered outside key(), so it keeps its value
    // across pull reloads.
    val error = remember {
        mutableStateOf(false)
    }

    // Starts as true so the loading view covers the page until the first onPageFinished sets it to
    // false.
    val loading = remember {
        mutableStateOf(true)
    }

    // A change of the counter disposes everything inside this block and composes it again, so the
    // web view is created anew and loads url from the start.
    key(reloads.intValue) { WebViewContent(
        if (isPullToRefreshEnabled) modifier.pullRefresh(pullRefreshState) else modifier,
        url,
        error,
        loading,
        javaScriptEnabled,
        domStorageEnabled,
        topNavigationBar = {
            TopNavigationBar(
                topNavigationModifier,
                topBarNavigationConfiguration.title.orEmpty(),
                topBarNavigationTheme,
                topBarNavigationConfiguration.onClose,
            )
        },
        errorView = {
            EmptyState(
                modifier,
                errorViewConfiguration.illustration,
                errorViewConfiguration.title,
                errorViewConfiguration.message,
                errorViewConfiguration.buttonText?.let {
                    // A retry button appears only when buttonText is not null. Clicking it clears
                    // the flag, so the web view branch re-enters composition and loads url again.
                    ButtonConfiguration(
                        text = it,
                        onClick = {
                            error.value = false
                        }
                    )
                },
                theme = EmptyStateTheme.errorTheme,
            )
        },
        loadingView = loadingView
    ) }
}

/**
 * State-driven overload: the caller owns both flags, and each slot may be null, in which case
 * nothing is drawn in that place.
 */
@Composable
fun WebViewContent(
    modifier: Modifier,
    url: String,
    showError: MutableState<Boolean>,
    showLoading: MutableState<Boolean>,
    javaScriptEnabled: Boolean = false,
    domStorageEnabled: Boolean = false,
    topNavigationBar: @Composable (() -> Unit)? = null,
    errorView: @Composable (() -> Unit)? = null,
    loadingView: @Composable (BoxScope.() -> Unit)? = null,
) {
    // The top bar goes in the Scaffold's topBar slot, and the body receives paddingValues so it
    // stays clear of that bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            topNavigationBar?.invoke()
        }
    ) { paddingValues ->
        if (showError.value) {
            // While the flag is true the web view is out of composition, so its page is dropped
            // until the flag is cleared.
            errorView?.invoke()
        } else {
            // Box stacks its children, so anything drawn after the web view lies on top of it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Each callback writes into the caller's state, and that state change is what
                // triggers recomposition here.
                WebView(
                    url,
                    javaScriptEnabled,
                    domStorageEnabled,
                    onError = {
                        Timber.tag(TAG).e("onError: $it")
                        showError.value = true
                    },
                    onPageStarted = {
                        Timber.tag(TAG).d("onPageStarted: $it")
                        showLoading.value = true
                    },
                    onPageFinished = {
                        Timber.tag(TAG).d("onPageFinished: $it")
                        showLoading.value = false
                    }
                )
                // Invoked with the Box as receiver so the loading view can align itself, for
                // example centred over the page.
                if (showLoading.value) {
                    loadingView?.invoke(this)
                }
            }
        }
    }
}


/**
 * Wraps the shared commons WebView and hands it a client that turns WebViewClient events into the
 * three callbacks.
 */
@Composable
@Suppress("CyclomaticComplexMethod")
private fun WebView(
    url: String,
    javaScriptEnabled: Boolean = false,
    domStorageEnabled: Boolean = false,
    onError: (Throwable) -> Unit,
    onPageStarted: (url: String) -> Unit,
    onPageFinished: (url: String) -> Unit,
) {
    WebView(
        modifier = Modifier.fillMaxSize(),
        uri = url,
        javaScriptEnabled = javaScriptEnabled,
        domStorageEnabled = domStorageEnabled,
        interceptWebClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A null URL is forwarded as an empty string.
                onPageStarted.invoke(url.orEmpty())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageFinished.invoke(url.orEmpty())
            }

            // region Error Handling
            @RequiresApi(VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // The error view is raised only for a main-frame request whose Uri equals the
                // parsed url. A failure on a page reached by following a link, or on a spelling of
                // the URL that differs from url, is only logged.
                if (request?.isForMainFrame == true && request.url == Uri.parse(url)) {
                    // If the description is null, the message becomes the text "null".
                    onError.invoke(Throwable(error?.description.toString()))
                } else {
                    Timber.tag(TAG)
                        .d(
                            "onReceivedError: ${request?.url}, " +
                                "from main frame? ${request?.isForMainFrame}; " +
                                "${error?.errorCode} | ${error?.description}",
                        )
                }
            }

            @RequiresApi(VERSION_CODES.N)
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Uses the same main-frame and same-URL test as onReceivedError, so failing
                // subresources such as images are only logged.
                if (request?.isForMainFrame == true && request.url == Uri.parse(url)) {
                    // The reason phrase is used when present; otherwise the status code, for
                    // example "404". If the whole response is null, the message becomes "null".
                    onError.invoke(
                        Throwable(
                            errorResponse?.reasonPhrase?.toString()
                                ?: errorResponse?.statusCode.toString(),
                        ),
                    )
                } else {
                    Timber.tag(TAG)
                        .d(
                            "onReceivedHttpError: ${request?.url}, " +
                                "${errorResponse?.statusCode} | ${errorResponse?.reasonPhrase}",
                        )
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // super runs first, so the platform's default handling of the SSL error still
                // applies. The error view is then raised for any resource, not only the main
                // frame.
                super.onReceivedSslError(view, handler, error)
                onError.invoke(Throwable("Web View SSL Error"))
            }
            // endregion

            // region Link handlings
            @RequiresApi(VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                webRequest: WebResourceRequest,
            ): Boolean {
                Timber.tag(TAG).d("shouldOverrideUrlLoading: ${webRequest.url}")
                val uri = webRequest.url
                val scheme = uri?.scheme
                // A null scheme matches neither comparison, because the nullable equals returns
                // false, so such a URL falls through to the ACTION_VIEW branch below.
                return if (scheme.equals("http", true) ||
                    scheme.equals("https", true)
                ) {
                    // The default returns false, which lets the web view load http and https pages
                    // itself.
                    super.shouldOverrideUrlLoading(view, webRequest)
                } else {
                    if (scheme.equals("intent", true)) {
                        // Open the intent target if resolvable, otherwise the browser fallback URL
                        try {
                            val intent =
                                Intent.parseUri(webRequest.url.toString(), Intent.URI_INTENT_SCHEME)
                            // BROWSABLE is added and the component and selector are cleared, so
                            // the parsed link can only reach activities that accept browsable
                            // links and cannot name a specific component.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            // A null result means no activity accepts the intent with the default
                            // category.
                            val resolvedActivity = view.context.packageManager
                                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            if (resolvedActivity != null) {
                                view.context.startActivity(intent)
                            } else {
                                // If the extra is missing, !! throws, and the catch below turns
                                // that into onError.
                                val browserFallbackUrl =
                                    intent.getStringExtra("browser_fallback_url")!!
                                view.loadUrl(browserFallbackUrl)
                            }
                            // Returning true stops the web view from trying to load the intent:
                            // URL itself.
                            true
                        } catch (exception: Exception) {
                            // A parse failure, a start failure or a missing fallback all show the
                            // error view, and the web view is told to handle the URL.
                            onError.invoke(exception)
                            false
                        }
                    } else {
                        try {
                            // Any other scheme, for example tel: or mailto:, goes to whichever app
                            // handles ACTION_VIEW. If no app handles it, the exception is caught
                            // below.
                            val intent = Intent(Intent.ACTION_VIEW, webRequest.url)
                            view.context.startActivity(intent)
                            true
                        } catch (exception: Exception) {
                            onError.invoke(exception)
                            false
                        }
                    }
                }
            }
            // endregion
        },
    )
}

/**
 * Preview that renders only the app theme with empty content.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun WebViewContentPreview() {
    TalreZoTheme {
    }
}
