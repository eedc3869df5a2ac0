/*
 * Draws the route and start-trip button pair inside a lazy list item, reading the held scooter
 * selection on each composition to decide whether a trip can start.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06

class RouteAndStartTripItem(
    private val onShowRoute: () -> Unit,
    private val onStartTrip: (ScooterUiModel) -> Unit,
    private val selectedScooter: MutableState<ScooterUiModel?>,
) {

    @Composable
    fun LazyItemScope.invoke() {
        VerticalSpacer06()
        // The start button is enabled only when a scooter is selected and in range, and a null
        // selection counts as false; the click handler rereads the selection when tapped and does
        // nothing if none is set.
        BottomSheetButtons(
            firstButtonText = stringResource(R.string.map_screen_scooters_bottom_sheet_route_button),
            secondButtonText = stringResource(R.string.map_screen_scooters_bottom_sheet_start_trip_button),
            secondButtonEnabled = selectedScooter.value?.isInRange ?: false,
            onFirstButtonClick = onShowRoute,
            onSecondButtonClick = { selectedScooter.value?.let { onStartTrip(it) } },
        )
    }
}
