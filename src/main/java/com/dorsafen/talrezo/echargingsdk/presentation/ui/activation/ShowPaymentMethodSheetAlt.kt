/*
 * Shows the held bottom sheet. Since invoke suspends, it must be called from a coroutine.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.material3.SheetState

internal class ShowPaymentMethodSheetAlt(
    private val sheetState: SheetState
) {

    suspend operator fun invoke() {
        sheetState.show()
    }
}
