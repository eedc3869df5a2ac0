/*
 * Renders a themed tooltip card in Compose and shows it in two preview variants. Tooltip reads
 * width, container color, corner radius and elevation from a TooltipTheme, wraps its content in a
 * CustomCard, and stacks an optional centered title, the caller's description slot and an optional
 * row of icons. One width modifier derived from the theme is applied to both the card and the
 * description column, so a fixed theme width bounds both. The previews call private helpers that
 * each render three tooltips, with description only, with a title, and with a title plus four
 * icons.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tooltip

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.ScaledIcon
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.autoHeight
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.autoWith

/**
 * Upper bound on icons drawn in the bottom row; entries past it are dropped after an error is
 * logged.
 */
private const val MAX_ICON_COUNT = 4
/**
 * Stacks content top to bottom and centers it horizontally; title and icons are each skipped when
 * null, but description is always rendered. An empty icons list still adds the spacer and an empty
 * row, since only null is checked.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    theme: TooltipTheme,
    title: String? = null,
    icons: List<ScaledIcon>? = null,
    description: @Composable () -> Unit
) {
    // Dp.Unspecified means the theme sets no width, so a plain Modifier leaves sizing to the
    // content and the caller's modifier; any other value, such as 200.dp, pins the width.
    val toolTipWidthModifier = when (theme.width) {
        Dp.Unspecified -> Modifier
        else -> Modifier.width(theme.width)
    }

    // The caller's modifier comes first and the theme width is chained after it with then.
    CustomCard(
        modifier = modifier.then(toolTipWidthModifier),
        containerColor = theme.containerColor,
        shape = RoundedCornerShape(theme.radius),
        elevation = theme.elevation
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.spacingDimensions.spacingLevel04,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (title != null) {
                Text(
                    text = title,
                    color = TalreZoTheme.colorScheme.secondaryDark500,
                    textAlign = TextAlign.Center,
                    style = TalreZoTheme.typography.bodyMedium
                )

                // This spacer exists only when a title is shown, so an untitled tooltip starts
                // directly with the description.
                VerticalSpacer02()
            }

            // Reusing the width modifier gives the description column the theme width as well,
            // inside the card's padding; with Dp.Unspecified it adds no constraint.
            Column(
                modifier = toolTipWidthModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) { description() }

            if (icons != null) {
                VerticalSpacer03()
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel06),
                    verticalAlignment = Alignment.Top
                ) {
                    // The check runs on every composition of this row, so the error can be logged
                    // again on each recomposition while the list stays too long.
                    if (icons.size > MAX_ICON_COUNT) {
                        Log.e(
                            "ToolTip Component",
                            "Tooltip icons exceeds the limit size of 4 icons, remaining icons will be ignored"
                        )
                    }
                    // take keeps the first entries in list order, so a list of six icons draws
                    // only the first four; each uses the size20 variant, has no content
                    // description and is tinted secondaryDark300.
                    icons.take(MAX_ICON_COUNT).forEach { iconData ->
                        Icon(iconData.size20, null, tint = TalreZoTheme.colorScheme.secondaryDark300)
                    }
                }
            }
        }
    }
}
/**
 * White-background preview of the tooltips built with TooltipTheme.autoWith.
 */
@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
fun PreviewAutoWidthToolTip() {
    TalreZoTheme {
        AutoWidthToolTip()
    }
}

/**
 * White-background preview of the tooltips built with TooltipTheme.autoHeight.
 */
@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
fun PreviewAutoHeightToolTip() {
    TalreZoTheme {
        AutoHeightToolTip()
    }
}
/**
 * Shows the three content combinations under autoWith, spaced 16.dp apart and centered across the
 * full width.
 */
@Composable
private fun AutoWidthToolTip() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Auto Width Tooltip")

        Tooltip(
            theme = TooltipTheme.autoWith,
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )

        Tooltip(
            theme = TooltipTheme.autoWith,
            title = "Tooltip",
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )

        // Exactly four icons, equal to the cap, so nothing is dropped and no error is logged.
        Tooltip(
            theme = TooltipTheme.autoWith,
            title = "Tooltip",
            icons = listOf(
                TalreZoTheme.icons.car,
                TalreZoTheme.icons.renting,
                TalreZoTheme.icons.saleUsed,
                TalreZoTheme.icons.electricMobility
            ),
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

/**
 * Same three combinations as AutoWidthToolTip but under autoHeight, so only the theme differs
 * between the two previews.
 */
@Composable
private fun AutoHeightToolTip() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Auto Height Tooltip")

        Tooltip(
            theme = TooltipTheme.autoHeight,
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )

        Tooltip(
            theme = TooltipTheme.autoHeight,
            title = "Tooltip",
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )

        Tooltip(
            theme = TooltipTheme.autoHeight,
            title = "Tooltip",
            icons = listOf(
                TalreZoTheme.icons.car,
                TalreZoTheme.icons.renting,
                TalreZoTheme.icons.saleUsed,
                TalreZoTheme.icons.electricMobility
            ),
            description = {
                Text(
                    text = "This window allows you to perform certain actions using the map",
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
