/*
 * Suspends the calling coroutine while the given Material 3 sheet state animates the sheet to
 * hidden.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideDiscountBenefitsSheet(
    discountBenefitsSheetState: SheetState
) {
    discountBenefitsSheetState.hide()
}
