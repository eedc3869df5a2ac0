/*
 * Suspends until Material 3's SheetState.expand finishes opening the add-vehicle sheet.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandAddVehicleBottomSheet(
    addVehicleBottomSheetState: SheetState
) {
    addVehicleBottomSheetState.expand()
}
