/*
 * Suspends until the alert sheet hides after a dismissal.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.material3.SheetState

internal suspend fun hideAlertSheetOnDismiss(alertSheetState: SheetState) {
    alertSheetState.hide()
}
