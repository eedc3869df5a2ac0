/*
 * Suspends while the given sheet animates closed, and returns once it is hidden.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.material3.SheetState

internal suspend fun hideConfirmationBottomSheet(openConfirmationBottomSheet: SheetState) {
    openConfirmationBottomSheet.hide()
}
