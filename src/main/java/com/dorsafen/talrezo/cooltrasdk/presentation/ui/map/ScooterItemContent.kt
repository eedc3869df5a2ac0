/*
 * Renders one scooter card per lazy list index and lets the user pick it. Tapping a card writes
 * its scooter into the held MutableState. Each card chooses its theme by reading that same state,
 * so recomposition highlights the newly picked card and returns the others to the plain theme.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.CardScooter
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.Multiple
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.CardScooterTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.multiple
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme.multipleSelected
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

class ScooterItemContent(
    private val items: List<ScooterUiModel>,
    private val selectedScooter: MutableState<ScooterUiModel?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val scooter = items[index]
        // The shown number is one-based, so index 0 displays 1. A null rangeUnits falls back to
        // the default unit string.
        CardScooter.Multiple(
            modifier = Modifier
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                .clickable { selectedScooter.value = scooter },
            name = stringResource(R.string.map_screen_active_scooter_bottom_sheet_name),
            licensePlate = scooter.licensePlate,
            price = scooter.price,
            batteryPercentage = scooter.batteryPercentage,
            range = scooter.range,
            rangeUnits = scooter.rangeUnits ?: stringResource(
                id = R.string.map_screen_scooters_bottom_sheet_default_range_unit
            ),
            number = index + 1,
            theme = if (selectedScooter.value?.offerId == scooter.offerId) {
                // Selection is matched by offerId rather than object equality, so a scooter model
                // rebuilt with the same offerId stays highlighted.
                CardScooterTheme.multipleSelected
            } else {
                CardScooterTheme.multiple
            },
        )
        VerticalSpacer03()
    }
}
