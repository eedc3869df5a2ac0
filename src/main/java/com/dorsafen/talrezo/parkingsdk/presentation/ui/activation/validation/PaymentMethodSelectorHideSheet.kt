/*
 * Suspends while hiding the passed sheet state, so call it from a coroutine.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.material3.SheetState

internal suspend fun hidePaymentMethodSelectorSheet(sheetState: SheetState) {
    sheetState.hide()
}
