/*
 * Expands the confirmation bottom sheet, packaged as a suspend function that takes a
 * CoroutineScope.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

internal class ExpandConfirmationSheet(
    private val openConfirmationBottomSheet: SheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and expand suspends until the sheet finishes expanding.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        openConfirmationBottomSheet.expand()
    }
}
