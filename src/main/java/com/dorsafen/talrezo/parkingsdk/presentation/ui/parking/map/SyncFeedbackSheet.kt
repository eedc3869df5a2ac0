/*
 * Keeps a Material 3 bottom sheet's visibility in step with the feedback flag in the parking
 * screen UI state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun syncFeedbackSheet(
    uiState: ParkingScreenUiState,
    feedbackSheetState: SheetState
) {
    // Both expand and hide suspend while the sheet animates, so this must be called from a
    // coroutine.
    if (uiState.openFeedbackBottomSheet) feedbackSheetState.expand() else feedbackSheetState.hide()
}
