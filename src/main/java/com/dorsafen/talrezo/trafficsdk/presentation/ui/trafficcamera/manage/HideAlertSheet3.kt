/*
 * Hides the given alert sheet; being suspending, callers must launch it from a coroutine.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.material3.SheetState

private suspend fun hideAlertSheet3(alertSheetState: SheetState) {
    alertSheetState.hide()
}
