/*
 * Builds the next review screen state from a loaded transaction and its profile, returning a new
 * value instead of changing the receiver. A null transaction ends the review. Otherwise, an
 * existing Data state is copied, which keeps its error.
 */
@file:JvmName("TransactionReviewUiStateKt")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

internal fun TransactionReviewUiState.updateStateWithTransactions(
    transaction: ParkingTransactionModel?,
    associatedProfile: AvailableProfileModel?,
    shouldShowProfile: Boolean
): TransactionReviewUiState {
    // A null transaction leaves nothing to review, so the screen is told to close whatever state
    // it was in.
    if (transaction == null){
        return TransactionReviewUiState.CloseReview
    }

    return if (this is TransactionReviewUiState.Data){
        // An existing error is kept as it is
        this.copy(
            associatedProfile = associatedProfile,
            transaction = transaction,
            shouldShowProfile = shouldShowProfile
        )
    }else{
        // Coming from Initialize or CloseReview, a fresh Data state starts with no error.
        TransactionReviewUiState.Data(
            associatedProfile = associatedProfile,
            transaction = transaction,
            shouldShowProfile = shouldShowProfile,
            error = null
        )
    }
}
