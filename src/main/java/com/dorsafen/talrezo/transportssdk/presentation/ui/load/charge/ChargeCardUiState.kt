/*
 * Models the screen states of loading a card: initialization, signing, loading, and then either a
 * loaded card id or an error. The reducer functions in ChargeCardUiStateKt move between these
 * states.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity

sealed class ChargeCardUiState {
    data object Initializing : ChargeCardUiState()
    data class SignRequest(
        val loadCardProcessEntity: LoadCardProcessEntity,
        val encodedRequest: String,
        val signature: String,
        val keyReference: String,
        val status: ChargeCardStatus
    ) : ChargeCardUiState()

    /**
     * Carries the signed request while the card loads. A non-null throwable marks a failed attempt
     * without losing the request data.
     */
    data class LoadingCard(
        val loadCardProcessEntity: LoadCardProcessEntity,
        val encodedRequest: String,
        val signature: String,
        val keyReference: String,
        val throwable: Throwable? = null
    ) : ChargeCardUiState()

    data class Loaded(val cardId: String) : ChargeCardUiState()
    data class Error(val throwable: Throwable) : ChargeCardUiState()
}
