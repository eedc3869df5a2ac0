/*
 * Shows the held bottom sheet. Since invoke suspends, callers need a coroutine.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.material3.SheetState

internal class ShowPaymentMethodSheet(
    private val sheetState: SheetState
) {

    suspend operator fun invoke() {
        sheetState.show()
    }
}
