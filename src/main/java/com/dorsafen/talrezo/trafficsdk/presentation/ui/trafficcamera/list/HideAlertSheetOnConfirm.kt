/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.material3.SheetState

internal suspend fun hideAlertSheetOnConfirm(alertSheetState: SheetState) {
    alertSheetState.hide()
}
