/*
 * Extension functions return updated copies of the screen state and leave the receiver unchanged,
 * because Data is an immutable data class.
 */
@file:JvmName("PermissionUnavailableUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable

/**
 * The when needs no else branch because Data is the only subclass, which makes it exhaustive.
 */
fun PermissionUnavailableUiState.setContentType(contentType: PermissionUnavailableContentType): PermissionUnavailableUiState {
    return when (this) {
        is PermissionUnavailableUiState.Data -> copy(
            contentType = contentType
        )
    }
}

fun PermissionUnavailableUiState.isLocationPermissionUnavailable(isUnavailable: Boolean): PermissionUnavailableUiState {
    return if (this is PermissionUnavailableUiState.Data) {
        copy(
            isLocationPermissionUnavailableForThreeMonths = isUnavailable
        )
    } else {
        // Any other subtype gets a new Data whose content type takes its default.
        PermissionUnavailableUiState.Data(
            isLocationPermissionUnavailableForThreeMonths = isUnavailable
        )
    }
}
