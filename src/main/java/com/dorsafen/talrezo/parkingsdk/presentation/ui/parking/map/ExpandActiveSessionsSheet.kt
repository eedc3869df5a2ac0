/*
 * Exposes a suspending helper that fully expands the given active-sessions bottom sheet.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.material3.SheetState

internal suspend fun expandActiveSessionsSheet(activeSessionsSheetState: SheetState) {
    activeSessionsSheetState.expand()
}
