/*
 * Hides the given alert sheet; it suspends, so it must run inside a coroutine.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.material3.SheetState

private suspend fun hideAlertSheet2(alertSheetState: SheetState) {
    alertSheetState.hide()
}
