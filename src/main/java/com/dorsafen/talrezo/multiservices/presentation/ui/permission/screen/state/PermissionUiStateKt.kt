/*
 * Each helper returns a new PermissionUiState. Loading becomes Data with defaults, and an existing
 * Data is copied.
 */
@file:JvmName("PermissionUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state

internal fun PermissionUiState.setContentTypes(contentTypes: List<PermissionContentType>): PermissionUiState {
    return if (this is PermissionUiState.Data) {
        this.copy(contentTypes = contentTypes)
    } else {
        PermissionUiState.Data(contentTypes = contentTypes)
    }
}

/**
 * Replaces the checked-permission list as a whole instead of merging. It leaves contentTypes and
 * the allow flags unchanged.
 */
internal fun PermissionUiState.updatePermissionState(
    checkedPermission: List<String>,
    canScheduleExactAlarms: Boolean
): PermissionUiState {
    return if (this is PermissionUiState.Data) {
        this.copy(
            previouslyCheckedPermissions = checkedPermission,
            canScheduleExactAlarms = canScheduleExactAlarms
        )
    } else {
        PermissionUiState.Data(
            previouslyCheckedPermissions = checkedPermission,
            canScheduleExactAlarms = canScheduleExactAlarms
        )
    }
}

/**
 * Only valid on Data, because the cast throws on Loading. It drops the front page, so [ALARMS,
 * LOCATION] becomes [LOCATION], and a null list stays null.
 */
internal fun PermissionUiState.removeContentType(): PermissionUiState {
    val data = this as PermissionUiState.Data
    return data.copy(contentTypes = data.contentTypes?.toMutableList()?.drop(1))
}
