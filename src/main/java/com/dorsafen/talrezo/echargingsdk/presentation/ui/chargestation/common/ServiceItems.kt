/*
 * Renders a list of charging services as a vertical stack of charging cards, each followed by a
 * small spacer. Each card's theme and clickability come from the service's availability. A card is
 * clickable only when its service is AVAILABLE and a callback is given, and a click passes the
 * service's info.group to that callback. buildThemeFromAvailability gives the enabled theme for
 * AVAILABLE or PARTIALLY_AVAILABLE and the disabled theme otherwise.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToAvailabilityTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToSocketIcon
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.CardCharging
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.Normal
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.CardChargingTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.ChargingCardSocket
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.fullCardStateThemeDisabled
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.fullCardStateThemeEnabled
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

@Composable
fun ServiceItems(
    servicesList: List<ServiceUiModel>,
    onClick: ((String) -> Unit)? = null
) {
    // Cards are emitted in list order, and an empty list renders nothing.
    servicesList.forEach { model ->

        val canClick = model.availability == ECAvailabilityType.AVAILABLE && onClick != null
        // Keyed on onClick and model, so the same lambda is reused across recompositions until
        // either of them changes.
        val onItemClick = remember<() -> Unit>(onClick, model) { { onClick?.invoke(model.info.group) } }
        val modifier = Modifier
            .clickable(enabled = canClick, onClick = onItemClick)
            .fillMaxWidth()

        CardCharging.Normal(
            modifier = modifier,
            socket = ChargingCardSocket(
                icon = model.socket.convertToSocketIcon(),
                description = model.socket.description,
            ),
            chargingValue = model.maxElectricPower ?: "",
            number = model.name.toString(),
            details = model.details,
            theme = buildThemeFromAvailability(model.availability),
            availabilityTheme = model.availability.convertToAvailabilityTheme(),
        )

        VerticalSpacer05()
    }
}

@Composable
fun buildThemeFromAvailability(type: ECAvailabilityType?): CardChargingTheme {
    // A null type matches neither value, so it gets the disabled theme.
    val isAvailable = type == ECAvailabilityType.AVAILABLE || type == ECAvailabilityType.PARTIALLY_AVAILABLE

    return if (isAvailable) {
        CardChargingTheme.fullCardStateThemeEnabled
    } else {
        CardChargingTheme.fullCardStateThemeDisabled
    }
}
