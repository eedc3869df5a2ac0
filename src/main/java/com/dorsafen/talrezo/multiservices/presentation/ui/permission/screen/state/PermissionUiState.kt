/*
 * The permission screen is either Loading or Data. Data holds the pages to show, with null meaning
 * none set yet, and the permission results gathered so far.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state

sealed class PermissionUiState {
    data object Loading : PermissionUiState()

    data class Data(
        val contentTypes: List<PermissionContentType>? = null,

        val previouslyCheckedPermissions: List<String> = emptyList(),

        val allowLocation: Boolean = false,

        val requestedPermissionAtLeastOnce: Boolean = false,

        val allowNotification: Boolean = false,

        val canScheduleExactAlarms: Boolean = false,
    ) : PermissionUiState()
}
