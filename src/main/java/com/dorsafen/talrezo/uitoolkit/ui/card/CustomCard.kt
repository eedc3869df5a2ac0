/*
 * Wraps the Material 3 Card with toolkit defaults. Colors, shape and elevation come from
 * TalreZoTheme and DefaultCardStyles unless the caller passes its own. The plain Color and Dp
 * arguments are turned into the color and elevation objects that Card expects.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * contentColor defaults from containerColor, so a caller who overrides only containerColor still
 * gets a matching content color.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    containerColor: Color = TalreZoTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    shape: Shape = DefaultCardStyles.cardShape,
    elevation: Dp = DefaultCardStyles.cardElevation,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // Only defaultElevation is set, so the other state elevations keep the values from
    // CardDefaults.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        shape = shape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        ),
        border = border,
    ) {
        content()
    }
}

/**
 * The card is wrapped in TalreZoTheme because the default arguments read it.
 */
@Composable
fun PreviewCard() = TalreZoTheme { CustomCard {} }
