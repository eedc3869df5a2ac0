/*
 * Suspends until the given sheet finishes animating to its fully expanded state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.material3.SheetState

internal suspend fun expandChooseProfileSheet(openChooseProfileSheetState: SheetState) {
    openChooseProfileSheetState.expand()
}
