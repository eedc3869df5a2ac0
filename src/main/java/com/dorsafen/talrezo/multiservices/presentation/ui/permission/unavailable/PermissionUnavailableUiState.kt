/*
 * Holds what the permission-unavailable screen renders: the content kind and a location permission
 * flag.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable

sealed class PermissionUnavailableUiState {
    data class Data(
        val contentType: PermissionUnavailableContentType = PermissionUnavailableContentType.MISSING_LOCATION_PERMISSION,
        val isLocationPermissionUnavailableForThreeMonths: Boolean = false
    ) : PermissionUnavailableUiState()
}
