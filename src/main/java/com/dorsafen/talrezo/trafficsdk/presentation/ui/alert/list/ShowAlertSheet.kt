/*
 * Suspends until the given sheet state has animated its sheet into view.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.material3.SheetState

internal suspend fun showAlertSheet(sheetState: SheetState) {
    sheetState.show()
}
