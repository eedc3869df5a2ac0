/*
 * Groups the display data for one charging status: a title, an illustration and that
 * illustration's alignment.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.status

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector

data class ChargingStatusModel(
    val title: String,
    val illustrationsIcon: ImageVector,
    val illustrationAlignment: Alignment
)
