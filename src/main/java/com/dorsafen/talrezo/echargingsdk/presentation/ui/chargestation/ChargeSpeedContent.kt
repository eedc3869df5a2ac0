/*
 * Shows the electric charge speed component for an optional charging speed. The composable invoke
 * maps that speed value to the component's theme.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToChargeSpeedTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.ElectricChargeSpeed

internal class ChargeSpeedContent(
    private val chargeSpeed: ECChargingSpeed?
) {
    @Composable
    operator fun invoke() {
        // chargeSpeed may be null, and it goes straight into convertToChargeSpeedTheme, which
        // picks the theme for that case too.
        ElectricChargeSpeed(
            theme = chargeSpeed.convertToChargeSpeedTheme()
        )
    }
}
