/*
 * Shows a charge-speed indicator as an icon followed by a text label in one horizontal row on a
 * transparent surface. Every icon, color, label and text style comes from the passed
 * ElectricChargeSpeedTheme, and the theme's own iconsContent lambda draws the icon.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.ElectricChargeSpeedTheme
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
internal fun ElectricChargeSpeed(
    modifier: Modifier = Modifier,
    theme: ElectricChargeSpeedTheme
) {
    Surface(
        modifier = modifier,
        color = Color.Transparent
    ) {
        // The row centers the icon box and the label vertically, with the shared level-02 spacing
        // between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The theme decides how the icon is drawn by receiving the icon and its color. The
                // Box pins that content to its top-start corner.
                theme.iconsContent(theme.icon, theme.iconColor)
            }
            Text(
                text = theme.label,
                color = theme.labelColor,
                style = theme.labelTextStyle
            )
        }
    }
}


@Preview
@Composable
fun PreviewChargeSpeed() {
    TalreZoTheme {

    }
}
