/*
 * Hides the add-vehicle bottom sheet through its Material 3 sheet state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideAddVehicleBottomSheet(addVehicleBottomSheetState: SheetState) {
    // Suspends until the hide animation finishes, so it must run in a coroutine.
    addVehicleBottomSheetState.hide()
}
