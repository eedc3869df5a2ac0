/*
 * Each state transition here returns an updated copy of Data. Every function first casts the
 * receiver to Data, so calling one on Error throws ClassCastException. Stack changes, preference
 * updates and the snackbar error all reset isLoading to false.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel

/**
 * Only this update leaves isLoading and showSnackBarError as they were.
 */
internal fun NotificationsConfigUiState.updateCanScheduleExactAlarms(canScheduleExactAlarms: Boolean) =
    (this as NotificationsConfigUiState.Data).copy(
        canScheduleExactAlarms = canScheduleExactAlarms
    )

internal fun NotificationsConfigUiState.updateNotificationsPreferences(
    notificationsPreferenceModel: NotificationsPreferenceModel
) =
    (this as NotificationsConfigUiState.Data).copy(
        notificationsPreferenceModel = notificationsPreferenceModel,
        isLoading = false
    )

/**
 * The new type is appended, then distinct keeps only the first occurrence of each type. Adding a
 * type already present keeps its old position: [A, B] plus A gives [A, B], size 2.
 */
internal fun NotificationsConfigUiState.add(configViewType: NotificationsConfigViewType) =
    (this as NotificationsConfigUiState.Data).run {
        val configViewTypeStack = this.configViewTypeStack
            .toMutableList()
            .apply { add(configViewType) }
            .distinct()
        copy(
            isLoading = false,
            showSnackBarError = false,
            configViewTypeStack = configViewTypeStack,
            configViewTypeStackSize = configViewTypeStack.count()
        )
    }

internal fun NotificationsConfigUiState.pop() =
    (this as NotificationsConfigUiState.Data).run {
        // On an empty stack dropLast returns an empty list, so the size becomes 0 rather than
        // failing.
        val configViewTypeStack = this.configViewTypeStack.dropLast(1)
        copy(
            isLoading = false,
            showSnackBarError = false,
            configViewTypeStack = configViewTypeStack,
            configViewTypeStackSize = configViewTypeStack.count()
        )
    }

/**
 * The flag stays true until add or pop resets it.
 */
internal fun NotificationsConfigUiState.showSnackBarError() =
    (this as NotificationsConfigUiState.Data).copy(
        isLoading = false,
        showSnackBarError = true
    )
