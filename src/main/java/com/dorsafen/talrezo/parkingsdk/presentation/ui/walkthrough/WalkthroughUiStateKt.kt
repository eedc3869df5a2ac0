/*
 * Each helper copies a `Data` state with one flag set and the other cleared; called on any other
 * state, the cast throws `ClassCastException`.
 */
@file:JvmName("WalkthroughUiStateKt")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough

internal fun WalkthroughUiState.setUpdatingPreference(): WalkthroughUiState =
    (this as WalkthroughUiState.Data).copy(
        isUpdating = true,
        isError = false
    )

internal fun WalkthroughUiState.setErrorUpdating(): WalkthroughUiState =
    (this as WalkthroughUiState.Data).copy(
        isUpdating = false,
        isError = true
    )
