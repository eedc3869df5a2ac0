/*
 * Models the review screen's states: Initialize before data arrives, Data with the transaction,
 * profile and any error, and CloseReview to leave. updateStateWithTransactions moves between them.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

internal sealed class TransactionReviewUiState{
    data object Initialize: TransactionReviewUiState()

    /**
     * Every field has a default, so Data() alone is an empty state.
     */
    data class Data(
        val associatedProfile: AvailableProfileModel? = null,
        val transaction: ParkingTransactionModel? = null,
        val shouldShowProfile: Boolean = false,
        val error: Throwable? = null
    ): TransactionReviewUiState()

    data object CloseReview: TransactionReviewUiState()
}
