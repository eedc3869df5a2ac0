/*
 * Describes how a charging-speed indicator is styled: a label with its color and text style, plus
 * an icon, an icon color and a composable slot that draws the icon. Four tiers are exposed as
 * composable extension properties on the companion. The normal tier resolves the string and theme
 * values, and the other three copy it, changing only the label and the slot, which draws the same
 * icon 2, 3 or 4 times in a Row. The getters call stringResource and read TalreZoTheme, so they
 * can only be read during composition inside the theme, as the preview does.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS

/**
 * Being a data class gives the copy() that the tiers use to override single fields of normal.
 */
data class ElectricChargeSpeedTheme(
    val label: String,
    val labelColor: Color,
    val labelTextStyle: TextStyle,
    val icon: ImageVector,
    val iconColor: Color,
    val iconsContent: @Composable (icon: ImageVector, color: Color) -> Unit
) {
    /**
     * Left empty so the tier properties below can be declared on it as extensions.
     */
    companion object
}

val ElectricChargeSpeedTheme.Companion.normal: ElectricChargeSpeedTheme
    /**
     * The getter runs on every read, so each access builds a new instance from the current theme
     * and resources.
     */
    @Composable
    get() = ElectricChargeSpeedTheme(
        label = stringResource(R.string.charge_speed_normal),
        labelColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
        labelTextStyle = TalreZoTheme.typography.getTextRegularS(),
        iconsContent = { icon, color ->
            Icon(imageVector = icon, contentDescription = null, tint = color)
        },
        icon = TalreZoTheme.icons.eCharging.size16,
        iconColor = TalreZoTheme.colorScheme.getSecondaryDark100()
    )

val ElectricChargeSpeedTheme.Companion.semiFast: ElectricChargeSpeedTheme
    @Composable
    get() = normal.copy(
        label = stringResource(R.string.charge_speed_slow),
        iconsContent = { icon, color ->
            Row {
                // Tier sizing: semiFast draws 2 icons, fast 3 and ultraFast 4, while normal draws
                // 1 without a Row.
                repeat(2) { Icon(imageVector = icon, contentDescription = null, tint = color) }
            }
        }
    )

val ElectricChargeSpeedTheme.Companion.fast: ElectricChargeSpeedTheme
    @Composable
    get() = normal.copy(
        label = stringResource(R.string.charge_speed_fast),
        iconsContent = { icon, color ->
            Row {
                repeat(3) { Icon(imageVector = icon, contentDescription = null, tint = color) }
            }
        }
    )

val ElectricChargeSpeedTheme.Companion.ultraFast: ElectricChargeSpeedTheme
    @Composable
    get() = normal.copy(
        label = stringResource(R.string.charge_speed_super_fast),
        iconsContent = { icon, color ->
            Row {
                repeat(4) { Icon(imageVector = icon, contentDescription = null, tint = color) }
            }
        }
    )

@Composable
fun PreviewChargeSpeedSuperFast() {
    TalreZoTheme {
        val theme = ElectricChargeSpeedTheme.ultraFast
        Row {
            // The slot draws whatever icon and color it is given, so callers must pass the theme's
            // own values back in.
            theme.iconsContent(theme.icon, theme.iconColor)
            Text(text = theme.label, color = theme.labelColor, style = theme.labelTextStyle)
        }
    }
}
