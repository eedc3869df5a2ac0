/*
 * Suspends while the given sheet state animates its sheet hidden, so call it from a coroutine.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.material3.SheetState

internal suspend fun hideAlertSheetOnDismiss(sheetState: SheetState) {
    sheetState.hide()
}
