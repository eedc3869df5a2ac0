/*
 * Reducers that build the next RecoverEmailUiState from the current one. Each casts the receiver
 * to Data and throws ClassCastException for any other subclass. Every reducer except displayError
 * sets showError to false, so new input, loading or a result clears a shown error.
 */
@file:JvmName("RecoverEmailUiStateKt")

package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

internal fun RecoverEmailUiState.reduce(isNifValid: Boolean): RecoverEmailUiState = (this as RecoverEmailUiState.Data).copy(isNifValid = isNifValid, showError = false)

/**
 * A found email also marks the NIF valid and switches to the given view type.
 */
internal fun RecoverEmailUiState.reduce(email: String, viewType: RecoverEmailViewType): RecoverEmailUiState = (this as RecoverEmailUiState.Data)
    .copy(
        isLoading = false,
        email = email,
        isNifValid = true,
        showError = false,
        viewType = viewType
    )

internal fun RecoverEmailUiState.displayLoading(): RecoverEmailUiState = (this as RecoverEmailUiState.Data).copy(isLoading = true, showError = false)

internal fun RecoverEmailUiState.displayError(): RecoverEmailUiState = (this as RecoverEmailUiState.Data)
    .copy(
        isLoading = false,
        showError = true
    )
