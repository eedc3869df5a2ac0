/*
 * Builds the state for a web screen and the URLs it loads. At construction, `loadData` reads five
 * navigation arguments from `SavedStateHandle`, turning '|' in the endpoint back into '#'. It then
 * collects the client-token flow and publishes a `WebUiState.Data` for each token. If any argument
 * is missing, it publishes `LoadError` instead. `buildAuthUrl` reads the token from the current
 * state, and `buildUrl` only joins strings.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetClientTokenUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.web.extension.restoreUrlIdentifierCharacter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getClientTokenUseCase: GetClientTokenUseCase
) : ViewModel() {
    /**
     * Holds `Initializing` until `loadData`, run from `init`, publishes `Data` or `LoadError`.
     */
    private val _webUiStateFlow: MutableStateFlow<WebUiState> =
        MutableStateFlow(WebUiState.Initializing)
    val webUiStateFlow: StateFlow<WebUiState> = _webUiStateFlow

    init {
        loadData()
    }

    private fun getCurrentState() = _webUiStateFlow.value

    internal fun updateState(state: WebUiState) {
        _webUiStateFlow.value = state
    }

    private fun loadData() {
        val title = savedStateHandle.get<String>("title")
        val endpoint = savedStateHandle.get<String>("endpoint")
            ?.restoreUrlIdentifierCharacter()
        val isAuth = savedStateHandle.get<Boolean>("isAuth")
        val requiresBaseUrl = savedStateHandle.get<Boolean>("requiresBaseUrl")
        val domStorageEnabled = savedStateHandle.get<Boolean>("domStorageEnabled")

        // All five arguments are required; a single null, for example no "isAuth" entry, sends the
        // screen straight to `LoadError` and no token is requested.
        if (title != null && endpoint != null && isAuth != null && requiresBaseUrl != null && domStorageEnabled != null) {
            // A title equal to the literal text "title" is passed on as an empty title.
            getToken(
                title = if (title == "title") "" else title,
                endPoint = endpoint,
                isAuthenticated = isAuth,
                requiresBaseUrl = requiresBaseUrl,
                shouldEnableDomStorage = domStorageEnabled
            )
        } else {
            updateState(WebUiState.LoadError)
        }
    }

    private fun getToken(
        title: String,
        endPoint: String,
        isAuthenticated: Boolean,
        requiresBaseUrl: Boolean,
        shouldEnableDomStorage: Boolean
    ) {
        viewModelScope.launch {
            // Every emission replaces the whole state, so the last token wins. Authentication
            // holds only when the flag is set and the token is non-blank: `isAuth` true with token
            // "" gives `isAuthenticated` false.
            getClientTokenUseCase.execute().collect {
                updateState(
                    WebUiState.Data(
                        accessToken = it,
                        title = title,
                        endPoint = endPoint,
                        isAuthenticated = isAuthenticated == true && !it.isNullOrBlank(),
                        shouldEnableDomStorage = shouldEnableDomStorage,
                        requiresBaseUrl = requiresBaseUrl
                    )
                )
            }
        }
    }

    fun buildAuthUrl(
        authEndpoint: String,
        redirectEndpoint: String,
        requiresBaseUrl: Boolean
    ): String {
        val currentState = getCurrentState()
        // Before any `Data` arrives, or after `LoadError`, the token is an empty string rather
        // than null.
        val accessToken = (currentState as? WebUiState.Data)?.accessToken.orEmpty()

        return StringBuilder()
            .append("https://www.portal.example/")
            .append(
                String.format(
                    /* format = */ authEndpoint,
                    accessToken,
                    if (requiresBaseUrl) "https://www.portal.example/$redirectEndpoint" else redirectEndpoint
                )
            )
            .toString()
    }

    /**
     * Reads no state; with `requiresBaseUrl` false the endpoint is returned unchanged.
     */
    fun buildUrl(endpoint: String, requiresBaseUrl: Boolean) = buildString {
        if (!requiresBaseUrl) {
            append(endpoint)
        } else {
            append("https://www.portal.example/")
            append(endpoint)
        }
    }
}
