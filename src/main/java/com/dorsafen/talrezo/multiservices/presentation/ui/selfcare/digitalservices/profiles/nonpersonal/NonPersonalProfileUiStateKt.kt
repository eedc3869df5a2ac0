/*
 * Overloaded reducers each return a new state with chosen success fields replaced, selected by
 * argument type or name. Loading and error states pass through unchanged, so results arriving
 * before data loads are dropped.
 */
@file:JvmName("NonPersonalProfileUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator

/**
 * Applying a saved alias also ends the update, clearing the busy flag and any prior error.
 */
internal fun NonPersonalProfileUiState.reduce(alias: String): NonPersonalProfileUiState = when (this) {
    is NonPersonalProfileUiState.ScreenSuccess -> copy(
        profileAlias = alias,
        isUpdating = false,
        updateError = null
    )

    is NonPersonalProfileUiState.ScreenError -> this
    is NonPersonalProfileUiState.ScreenLoading -> this
}

internal fun NonPersonalProfileUiState.reduce(aliasValidator: Validator): NonPersonalProfileUiState = when (this) {
    is NonPersonalProfileUiState.ScreenSuccess -> copy(aliasValidator = aliasValidator)
    is NonPersonalProfileUiState.ScreenError -> this
    is NonPersonalProfileUiState.ScreenLoading -> this
}

/**
 * Both parameters default to idle, so reduce() with no arguments clears the busy flag and error,
 * and reduce(isUpdating = true) also wipes an earlier error.
 */
internal fun NonPersonalProfileUiState.reduce(
    isUpdating: Boolean = false,
    updateError: Throwable? = null
): NonPersonalProfileUiState = when (this) {
    is NonPersonalProfileUiState.ScreenSuccess -> copy(
        isUpdating = isUpdating,
        updateError = updateError
    )

    is NonPersonalProfileUiState.ScreenError -> this
    is NonPersonalProfileUiState.ScreenLoading -> this
}

/**
 * Marking deletion ends any update and clears its error, leaving alias and services untouched.
 */
internal fun NonPersonalProfileUiState.reduce(isSecondaryProfileDeleted: Boolean): NonPersonalProfileUiState = when (this) {
    is NonPersonalProfileUiState.ScreenSuccess -> copy(
        isUpdating = false,
        isSecondaryProfileDeleted = isSecondaryProfileDeleted,
        updateError = null
    )

    is NonPersonalProfileUiState.ScreenError -> this
    is NonPersonalProfileUiState.ScreenLoading -> this
}
