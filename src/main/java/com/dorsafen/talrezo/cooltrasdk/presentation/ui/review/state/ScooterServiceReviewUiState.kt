/*
 * Models the scooter service review screen as exactly one of three states; only Data carries a
 * loaded transaction.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.state

import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel

sealed class ScooterServiceReviewUiState {
    data object Loading : ScooterServiceReviewUiState()

    data object Error : ScooterServiceReviewUiState()

    data class Data(
        val transaction: ScooterTransactionModel
    ) : ScooterServiceReviewUiState()
}
