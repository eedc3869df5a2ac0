/*
 * Holds composable lambdas that the consumption movements screen reuses as single shared
 * instances: a magnifying-glass illustration, a red error icon, a 64-size loader and two error
 * sections. Because each value is created once in this object, callers pass the same lambda on
 * every recomposition. Both error sections are the same: a vertical default padding and a hidden
 * retry button.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsConsumptionMovementsScreen {
    /**
     * A null content description marks the image as decorative, so accessibility services skip it.
     */
    val magnifyingGlassIllustration: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass),
            contentDescription = null
        )
    }

    /**
     * Uses the theme's 32-size error icon, tinted with the theme's red 300 content color.
     */
    val errorIcon: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }

    /**
     * The retry button is hidden, so this section only tells the user about the error and offers
     * no action.
     */
    val errorStateSection: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = true
        )
    }

    /**
     * Declared as a BoxScope extension, so it can only be passed to a slot that runs inside a Box.
     */
    val loader: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * This is the same as errorStateSection, kept as its own instance for the list's error slot.
     */
    val listErrorStateSection: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = true
        )
    }
}
