/*
 * Draws a short horizontal rule whose width, thickness and color all come from TalreZoTheme
 * tokens, so the caller can only change it through the modifier.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.divider

import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

/**
 * The theme width is chained after the caller's modifier, and thickness and color have no
 * parameters, so every use gets the same look.
 */
@Composable
internal fun DividerSmall(
    modifier: Modifier = Modifier,
) = HorizontalDivider(
    modifier = modifier
        .width(
            width = TalreZoTheme.spacingDimensions.spacingLevel05
        ),
    thickness = TalreZoTheme.borderDimensions.borderL,
    color = TalreZoTheme.colorScheme.secondaryLight500
)
