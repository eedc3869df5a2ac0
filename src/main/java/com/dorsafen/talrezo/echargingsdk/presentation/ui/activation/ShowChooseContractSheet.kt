/*
 * Opens the given bottom sheet, suspending until the sheet state's show call returns.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.material3.SheetState

internal suspend fun showChooseContractSheet(state: SheetState) {
    state.show()
}
