/*
 * Suspends until the given Material 3 sheet state finishes show, so callers must invoke it from a
 * coroutine.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun showDiscountBenefitsSheet(
    discountBenefitsSheetState: SheetState
) {
    discountBenefitsSheetState.show()
}
