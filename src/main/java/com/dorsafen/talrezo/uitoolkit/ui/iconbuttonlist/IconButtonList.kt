/*
 * Draws a vertical stack of tappable icons on a rounded, shadowed surface and provides preview
 * samples of it. IconButtonList turns each IconButtonModel into one full-width IconButton, taking
 * the icon, tint and click action from the model. The theme supplies the surface's width, corner
 * radius, elevation, colour and button padding. ButtonDivider sits between neighbouring buttons
 * and takes its thickness and colour from TalreZoTheme. IconButtonListPreview sets up that theme
 * and stacks three sample groups.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonListTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.defaultStyle

import kotlin.collections.listOf

/**
 * The alpha fades the whole surface, including its shadow, because it is applied in the same
 * graphics layer that draws the shadow.
 */
@Composable
fun IconButtonList(
    modifier: Modifier = Modifier,
    icons: List<IconButtonModel>,
    alpha: Float = 1f,
    theme: IconButtonListTheme = IconButtonListTheme.defaultStyle,
) {
    // The elevation is a Dp value that is turned into pixels with the current density, so 4.dp at
    // density 2 gives an 8px shadow. The rounded shape is given to both graphicsLayer and Surface
    // so that the shadow outline matches the surface's rounded corners.
    Surface(
        modifier = modifier
            .wrapContentSize()
            .graphicsLayer(
                alpha = alpha,
                shadowElevation = with(LocalDensity.current) { theme.elevation.toPx() },
                shape = RoundedCornerShape(theme.cornerRadius),
            ),
        shape = RoundedCornerShape(theme.cornerRadius),
        color = theme.containerColor
    ) {
        // Each button uses fillMaxWidth, so every button spans this fixed theme width rather than
        // the width of its icon.
        Box(
            modifier = Modifier.width(
                width = theme.width,
            ),
            contentAlignment = Alignment.Center
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index is used only to decide where dividers go.
                itemsIndexed(icons) { index, item ->

                    if (index > 0) {
                        // A divider is drawn before every item except the first, so n items give
                        // n-1 dividers. For example, three items give two dividers.
                        ButtonDivider()
                    }

                    // The padding depends on the size of the whole list, not on the item's
                    // position. In a two-item list, both buttons use multipleButtonPadding, and a
                    // one-item list uses singleButtonPadding.
                    val padding = if (icons.size > 1) {
                        theme.multipleButtonPadding
                    } else {
                        theme.singleButtonPadding
                    }

                    IconButton(
                        onClick = item.action,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding)
                    ) {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            tint = item.tint
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the three sample groups in a full-size column, spaced from the top, with extra padding at
 * the top and bottom.
 */
@Composable
fun IconButtonListPreview(
    modifier: Modifier = Modifier,
) {
    // TalreZoTheme must wrap the previews so that the TalreZoTheme icon, colour and dimension
    // lookups resolve.
    TalreZoTheme {
        Surface(
            modifier = modifier.fillMaxSize()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = TalreZoTheme.spacingDimensions.spacingLevel08,
                    alignment = Alignment.Top,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel07,
                        top = TalreZoTheme.spacingDimensions.spacingLevel08
                    )
                    .fillMaxWidth()
            ) {
                // One list holding a single button, shown under its label.
                SingleOptionButton()
                // One list of three buttons, so it shows two dividers and every button uses
                // multipleButtonPadding.
                MultipleOptionButton()
                CombinationOfButtons()
            }
        }
    }
}

@Composable
private fun SingleOptionButton() {
    Text("Single Option")
    IconButtonList(
        icons = listOf(
            IconButtonModel(
                icon = TalreZoTheme.icons.car.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            )
        ),
    )
}

@Composable
private fun MultipleOptionButton() {
    Text("Multiple Options")
    IconButtonList(
        icons = listOf(
            IconButtonModel(
                icon = TalreZoTheme.icons.car.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            ),
            IconButtonModel(
                icon = TalreZoTheme.icons.filter.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            ),
            IconButtonModel(
                icon = TalreZoTheme.icons.localization.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            )
        ),
    )
}

@Composable
private fun ButtonDivider() {
    // Its thickness and colour come from TalreZoTheme rather than from IconButtonListTheme, so
    // they do not change when a different list theme is passed.
    HorizontalDivider(
        thickness = TalreZoTheme.borderDimensions.borderM, color = TalreZoTheme.colorScheme.secondaryLight500
    )
}

@Composable
private fun CombinationOfButtons() {
    Text("Combination of button lists")
    // The first two lists each hold one item, so they use singleButtonPadding and draw no divider.
    // The third list holds two items and uses multipleButtonPadding.
    IconButtonList(
        icons = listOf(
            IconButtonModel(
                icon = TalreZoTheme.icons.car.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            )
        ),
    )
    IconButtonList(
        icons = listOf(
            IconButtonModel(
                icon = TalreZoTheme.icons.sos.size32,
                tint = TalreZoTheme.colorScheme.contentRed200Color,
                action = {}
            )
        ),
    )
    IconButtonList(
        icons = listOf(
            IconButtonModel(
                icon = TalreZoTheme.icons.filter.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            ),
            IconButtonModel(
                icon = TalreZoTheme.icons.localization.size32,
                tint = TalreZoTheme.colorScheme.secondaryDark500,
                action = {}
            )
        ),
    )
}
