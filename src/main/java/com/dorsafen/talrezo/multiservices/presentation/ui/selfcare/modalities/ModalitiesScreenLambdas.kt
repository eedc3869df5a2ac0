/*
 * Supplies ready-made composable lambdas for the modalities screen: two list error states, a
 * red-tinted error icon and a magnifying glass illustration. Because they are top-level vals, each
 * lambda is a single shared instance that callers can pass as a content slot.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color

internal val listErrorStateFirstLambda: @Composable () -> Unit = { ListErrorState() }

internal val listErrorStateSecondLambda: @Composable () -> Unit = { ListErrorState() }

/**
 * The tint comes from the theme's red content color, so the icon follows the active color scheme.
 */
internal val errorIconLambda: @Composable () -> Unit = {
    Image(
        imageVector = TalreZoTheme.icons.error.size32,
        contentDescription = null,
        colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.getContentRed300Color())
    )
}

internal val magnifyingGlassLambda: @Composable () -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass),
        contentDescription = null,
    )
}
