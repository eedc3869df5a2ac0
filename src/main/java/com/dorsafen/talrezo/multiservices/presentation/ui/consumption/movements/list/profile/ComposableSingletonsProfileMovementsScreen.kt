/*
 * Holds ready-made composable lambdas for the profile movements screen, each stored once in a
 * singleton object so a caller passes the same instance on every recomposition instead of building
 * a new one. The slots cover a loader, several error-state sections, an error icon and a
 * magnifying glass illustration. They share no state and need no call order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Shared composable content used by the profile movements screen.
internal object ComposableSingletonsProfileMovementsScreen {
    /**
     * The BoxScope receiver lets this fill a Box content slot.
     */
    @JvmField
    val loaderLayerContent: @Composable (BoxScope.() -> Unit) = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * The vertical padding comes from the theme's default padding dimension, and the retry action
     * is shown.
     */
    @JvmField
    val paddedErrorStateContent: @Composable (() -> Unit) = {
        MovementsErrorStateSection(
            Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            showRetry = true
        )
    }

    /**
     * The LazyItemScope receiver fits a lazy list item slot; it uses the section's defaults with
     * no padding.
     */
    @JvmField
    val initialLoadingErrorContent: @Composable (LazyItemScope.() -> Unit) = {
        MovementsErrorStateSection()
    }

    /**
     * Builds the same content as paddedErrorStateContent, but as a separate lambda instance.
     */
    @JvmField
    val secondaryPaddedErrorStateContent: @Composable (() -> Unit) = {
        MovementsErrorStateSection(
            Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            showRetry = true
        )
    }

    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    @JvmField
    val errorIconContent: @Composable (() -> Unit) = {
        Image(imageVector = TalreZoTheme.icons.error.size32, contentDescription = null, colorFilter = ColorFilter.tint(color = TalreZoTheme.colorScheme.contentRed300Color))
    }

    /**
     * Loads the illustration through painterResource.
     */
    @JvmField
    val magnifyingGlassPainterContent: @Composable (() -> Unit) = {
        Image(painter = painterResource(R.drawable.illustration_magnifying_glass), contentDescription = null)
    }

    /**
     * Loads the same drawable as an ImageVector, which requires it to be a vector drawable.
     */
    @JvmField
    val magnifyingGlassVectorContent: @Composable (() -> Unit) = {
        Image(imageVector = ImageVector.vectorResource(R.drawable.illustration_magnifying_glass), contentDescription = null)
    }
}
