/*
 * Suspends until the given sheet state has finished hiding its sheet.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.material3.SheetState

internal suspend fun hideAlertSheet(sheetState: SheetState) {
    sheetState.hide()
}
