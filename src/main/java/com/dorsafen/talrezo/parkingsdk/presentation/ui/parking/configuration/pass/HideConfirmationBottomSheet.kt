/*
 * Suspends until the given bottom sheet state finishes hiding.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import androidx.compose.material3.SheetState

private suspend fun hideConfirmationBottomSheet(state: SheetState) = state.hide()
