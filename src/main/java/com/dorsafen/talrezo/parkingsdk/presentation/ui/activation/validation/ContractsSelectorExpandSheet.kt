/*
 * Suspends while the passed sheet state animates to its expanded position.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.material3.SheetState

internal suspend fun expandContractsSelectorSheet(sheetState: SheetState) {
    sheetState.expand()
}
