/*
 * Shows a web page in the app, driven by the view model's state flow. The screen collects
 * webUiStateFlow and branches on each state: a centered loader while initializing, a call to
 * onBackClick on a load error, and a WebViewContent once data arrives. For data, the view model
 * builds the URL: through buildAuthUrl with the redirect endpoint string resource when the state
 * is authenticated, otherwise through buildUrl. getErrorViewConfiguration supplies the texts and
 * the tinted icon shown when the page cannot load.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web

import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.webview.WebViewContent
import com.dorsafen.talrezo.uitoolkit.ui.webview.model.ErrorViewConfiguration

import timber.log.Timber

/**
 * Tag for the per-state log line; the endpoint log below uses Timber's default tag instead.
 */
private const val SCREEN_TAG = "AuthenticatedWebScreen"

@Composable
fun WebScreen(
    model: WebViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    val state by model.webUiStateFlow.collectAsState()
    // Runs on every recomposition; the state's toString masks the access token, so this line does
    // not print it.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    when (val currentState = state) {
        is WebUiState.Initializing ->
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center
            ) {
                // Size 64 loader, centered over the full screen until the state leaves
                // Initializing.
                Loader(loaderSize = LoaderSize.SIZE_64)
            }
        is WebUiState.LoadError -> {
            // Leaves the screen instead of showing an error view, so an error view only appears
            // for failures inside the web view itself.
            onBackClick()
        }
        is WebUiState.Data -> {
            // An authenticated state routes the endpoint through the redirect endpoint, so the
            // page opens via that route; otherwise the endpoint is used directly, with the base
            // URL when requiresBaseUrl is set.
            val url = if (currentState.isAuthenticated) {
                model.buildAuthUrl(
                    redirectEndpoint = stringResource(R.string.web_authentication_endpoint),
                    authEndpoint = currentState.endPoint,
                    requiresBaseUrl = currentState.requiresBaseUrl
                )
            } else {
                model.buildUrl(
                    endpoint = currentState.endPoint,
                    requiresBaseUrl = currentState.requiresBaseUrl
                )
            }

            Timber.d("WebScreen endpoint: ${currentState.endPoint}")

            // Pull to refresh is always on, and onGoBack is null, so closing goes only through the
            // top bar's onClose, which calls onBackClick.
            WebViewContent(
                modifier = Modifier
                    .imePadding()
                    .fillMaxSize(),
                url = url,
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    title = currentState.title,
                    onClose = onBackClick
                ),
                errorViewConfiguration = getErrorViewConfiguration(),
                isPullToRefreshEnabled = true,
                domStorageEnabled = currentState.shouldEnableDomStorage,
                onGoBack = null
            )
        }
    }
}

/**
 * Composable because it reads string resources and theme values; each call builds a new
 * configuration from them.
 */
@Composable
fun getErrorViewConfiguration(): ErrorViewConfiguration {
    return ErrorViewConfiguration(
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonText = stringResource(R.string.try_again),
        illustration = {
            Image(
                imageVector = TalreZoTheme.icons.error.size32,
                contentDescription = null,
                colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
            )
        }
    )
}
