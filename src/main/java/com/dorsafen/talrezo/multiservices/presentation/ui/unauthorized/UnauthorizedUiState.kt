/*
 * Sealed state with two singleton cases, Loading and LoggedOut. Each overrides toString to return
 * its bare name for log lines.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized

sealed class UnauthorizedUiState {
    data object Loading : UnauthorizedUiState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object LoggedOut : UnauthorizedUiState() {
        override fun toString(): String {
            return "LoggedOut"
        }
    }
}
