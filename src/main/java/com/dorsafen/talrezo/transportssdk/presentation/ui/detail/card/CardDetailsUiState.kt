/*
 * Holds the card details screen state as a sealed hierarchy that two reducers move forward. reduce
 * turns Initializing into Data on the first card read and swaps in newer reads while in Data.
 * reduceData sets the navigation flag only in Data.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card

import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse

sealed class CardDetailsUiState {

    data object Initializing : CardDetailsUiState()

    data object Error : CardDetailsUiState()

    data object PaymentError : CardDetailsUiState()

    data class Data(
        val cardDetail: MessReadResponse,
        val goToProductsSelection: Boolean = false,
        val disableLoadButton: Boolean,
    ) : CardDetailsUiState()
}

fun CardDetailsUiState.reduce(cardDetail: MessReadResponse): CardDetailsUiState {
    return when (this) {
        is CardDetailsUiState.Initializing -> {
            // The load button flag is computed only here. A null poContents or media leaves the
            // button enabled, and later reads keep this value.
            CardDetailsUiState.Data(
                cardDetail = cardDetail,
                disableLoadButton = cardDetail
                    .poContents
                    ?.media
                    ?.isCardOrProfileExpired() ?: false
            )
        }

        is CardDetailsUiState.Data -> this.copy(
            cardDetail = cardDetail
        )

        else -> {
            this
        }
    }
}

fun CardDetailsUiState.reduceData(goToProductsSelection: Boolean): CardDetailsUiState {
    return when (this) {
        is CardDetailsUiState.Data -> this.copy(goToProductsSelection = goToProductsSelection)
        else -> {
            this
        }
    }
}
