/*
 * Draws the map's side buttons in a column as two separate IconButtonList groups. The first holds
 * only a red SOS button, and the second holds a filter button and a center-on-location button in
 * the secondary dark color. Each button's action is the matching configuration callback, so a tap
 * calls straight back to whoever built the configuration.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.IconButtonList
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel

internal class ConvergenceSideButtons(
    private val configuration: ConvergenceMapContextConfiguration
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called inside a Column's content, and
     * it emits the SOS group above the other two buttons.
     */
    @Composable
    fun ColumnScope.Content() {
        IconButtonList(
            icons = listOf(
                IconButtonModel(
                    icon = TalreZoTheme.icons.sos.size32,
                    tint = TalreZoTheme.colorScheme.contentRed200Color,
                    action = configuration.onSOSButtonClick
                )
            )
        )

        IconButtonList(
            icons = listOf(
                IconButtonModel(
                    icon = TalreZoTheme.icons.filter.size32,
                    tint = TalreZoTheme.colorScheme.secondaryDark500,
                    action = configuration.onFilterButtonClick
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
