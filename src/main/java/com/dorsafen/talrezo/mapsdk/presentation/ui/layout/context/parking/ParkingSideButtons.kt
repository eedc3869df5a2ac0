/*
 * Draws the map's side buttons inside a Column as two IconButtonList groups. The filters group
 * appears only when predictions are configured and marked as shown. The vehicle-list and
 * center-on-location group is always drawn. Each button's click goes straight to the matching
 * callback in ParkingMapContextConfiguration, and all three buttons share the same icon size and
 * tint.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.IconButtonList
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel

internal class ParkingSideButtons(
    private val configuration: ParkingMapContextConfiguration
) {
    // Content of the side buttons column: optional filters button, then vehicle list and my-location buttons
    @Composable
    operator fun ColumnScope.invoke() {
        // Both a null predictionsConfiguration and show = false hide the filters group. For
        // example, predictions present with show false draws only the second group.
        configuration.predictionsConfiguration?.let { predictions ->
            if (predictions.show) {
                IconButtonList(
                    icons = listOf(
                        IconButtonModel(
                            icon = TalreZoTheme.icons.filter.size32,
                            tint = TalreZoTheme.colorScheme.secondaryDark500,
                            action = configuration.onFiltersButtonClick
                        )
                    )
                )
            }
        }

        IconButtonList(
            icons = listOf(
                IconButtonModel(
                    icon = TalreZoTheme.icons.car.size32,
                    tint = TalreZoTheme.colorScheme.secondaryDark500,
                    action = configuration.onVehicleListButtonClick
                ),
                IconButtonModel(
                    icon = TalreZoTheme.icons.localization.size32,
                    tint = TalreZoTheme.colorScheme.secondaryDark500,
                    action = configuration.onCenterMyLocationButtonClick
                )
            )
        )
    }
}
