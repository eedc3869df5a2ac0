/*
 * Suspends until the given bottom sheet state finishes expanding.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import androidx.compose.material3.SheetState

private suspend fun expandChooseProfileSheet(state: SheetState) = state.expand()
