/*
 * Closes the add-vehicle sheet after an edit, using the same hide call as the plain variant.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideAddVehicleBottomSheetAfterEdit(addVehicleBottomSheetState: SheetState) {
    // Returns only once the sheet has finished hiding.
    addVehicleBottomSheetState.hide()
}
