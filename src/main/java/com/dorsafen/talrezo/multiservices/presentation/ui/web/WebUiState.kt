/*
 * Describes the web screen's three states: loading, loaded data with the page endpoint, title and
 * web view flags, or a load error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web

sealed class WebUiState {

    data object Initializing : WebUiState()

    /**
     * isAuthenticated and requiresBaseUrl pick how WebScreen builds the URL;
     * shouldEnableDomStorage goes to the web view.
     */
    data class Data(
        val accessToken: String?,
        val title: String,
        val endPoint: String,
        val isAuthenticated: Boolean,
        val shouldEnableDomStorage: Boolean,
        val requiresBaseUrl: Boolean
    ) : WebUiState() {
        // The access token is masked so that it does not show up in logs
        override fun toString(): String =
            "Data(accessToken=" + (if (accessToken == null) null else "***") + ", title=" + title +
                ", endPoint=" + endPoint + ", isAuthenticated=" + isAuthenticated +
                ", shouldEnableDomStorage=" + shouldEnableDomStorage + ", requiresBaseUrl=" + requiresBaseUrl + ")"
    }

    data object LoadError : WebUiState()
}
