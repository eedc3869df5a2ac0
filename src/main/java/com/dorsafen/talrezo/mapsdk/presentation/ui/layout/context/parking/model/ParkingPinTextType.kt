/*
 * Classifies the text shown on a parking pin by billing and pass status.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500

enum class ParkingPinTextType {
    ZONE_NOT_BILLABLE,
    PASS_AVAILABLE,
    ZONE_BILLABLE;

    val color: Color
        @Composable
        get() = when(this) {
            PASS_AVAILABLE -> TalreZoTheme.colorScheme.primary500
            ZONE_BILLABLE -> TalreZoTheme.colorScheme.secondaryDark500
            ZONE_NOT_BILLABLE -> TalreZoTheme.colorScheme.contentRed300Color
        }
}
