/*
 * Reducer extensions that move ChargeCardUiState on four events: a signature arriving, the
 * activity becoming ready, a failure, and the error being cleared. Loading starts only after both
 * the signature and activity readiness have been seen, in either order, and the second of the two
 * produces LoadingCard. Each function returns a new state and leaves the receiver unchanged.
 */
@file:JvmName("ChargeCardUiStateKt")

package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity

/**
 * Handles an arriving signature. From a SignRequest waiting for a signature, loading starts; any
 * other state stores the signature and waits for the activity.
 */
internal fun ChargeCardUiState.reduce(
    loadCardProcessEntity: LoadCardProcessEntity,
    encodedRequest: String,
    signature: String,
    keyReference: String
): ChargeCardUiState {
    return when {
        this is ChargeCardUiState.SignRequest && status == ChargeCardStatus.WAIT_SIGNATURE -> ChargeCardUiState.LoadingCard(
            loadCardProcessEntity = loadCardProcessEntity,
            encodedRequest = encodedRequest,
            signature = signature,
            keyReference = keyReference
        )

        else -> ChargeCardUiState.SignRequest(
            loadCardProcessEntity = loadCardProcessEntity,
            encodedRequest = encodedRequest,
            signature = signature,
            keyReference = keyReference,
            status = ChargeCardStatus.WAIT_ACTIVITY_READY
        )
    }
}

/**
 * From Initializing, this returns a SignRequest with blank fields that waits for the signature,
 * and a later reduce with the signature starts loading. If the signature came first, its
 * SignRequest holds non-blank values and this call starts loading at once, using the entity passed
 * here.
 */
internal fun ChargeCardUiState.onActivityReady(loadCardProcessEntity: LoadCardProcessEntity): ChargeCardUiState {
    return when (this) {
        is ChargeCardUiState.SignRequest -> if (encodedRequest.isNotBlank() && signature.isNotBlank()) {
            ChargeCardUiState.LoadingCard(
                loadCardProcessEntity = loadCardProcessEntity,
                encodedRequest = encodedRequest,
                signature = signature,
                keyReference = keyReference,
            )
        } else {
            copy(
                status = ChargeCardStatus.WAIT_SIGNATURE
            )
        }

        else -> ChargeCardUiState.SignRequest(
            loadCardProcessEntity = loadCardProcessEntity,
            encodedRequest = "",
            signature = "",
            keyReference = "",
            status = ChargeCardStatus.WAIT_SIGNATURE
        )
    }
}

internal fun ChargeCardUiState.reduce(
    throwable: Throwable
): ChargeCardUiState {
    // Inside LoadingCard, the error is attached so the request data survives. From any other
    // state, the result is a plain Error.
    return when (this) {
        is ChargeCardUiState.LoadingCard -> copy(throwable = throwable)
        else -> ChargeCardUiState.Error(throwable)
    }
}

internal fun ChargeCardUiState.removeError(): ChargeCardUiState {
    // Outside LoadingCard, clearing the error returns to Initializing.
    return when (this) {
        is ChargeCardUiState.LoadingCard -> copy(throwable = null)
        else -> ChargeCardUiState.Initializing
    }
}
