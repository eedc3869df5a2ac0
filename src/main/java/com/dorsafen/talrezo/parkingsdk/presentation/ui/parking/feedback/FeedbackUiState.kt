/*
 * Models the feedback screen as either an editable form with loading, error and dismiss flags, or
 * a finished submission carrying an optional account type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType

sealed class FeedbackUiState {

    data class Content(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isDismiss: Boolean = false
    ) : FeedbackUiState()

    data class Success(
        val accountType: AccountType? = null
    ) : FeedbackUiState()
}
