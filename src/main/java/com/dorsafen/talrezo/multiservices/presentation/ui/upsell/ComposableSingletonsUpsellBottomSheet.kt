/*
 * Holds the composable lambdas the upsell bottom sheet reuses for its loading and error states.
 * Each is created once as a property of the object, so every use shares the same lambda instance.
 * loadingLayer wraps loadingLayerContent in a full-width LoaderLayer. errorState passes errorIcon
 * and the localized error title and message to an error-themed EmptyState.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Composable content shared by the upsell bottom sheet: loaders and the error state.
 */
object ComposableSingletonsUpsellBottomSheet {

    /**
     * Draws the same 64-size loader as loadingLayerContent, but the two are kept as separate
     * values.
     */
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    internal val loadingLayerContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    internal val loadingLayer: @Composable () -> Unit = {
        LoaderLayer(
            modifier = Modifier.fillMaxWidth(), color = Color.Unspecified, content = loadingLayerContent
        )
    }

    /**
     * With a null content description, accessibility services do not announce the icon.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32, contentDescription = null, colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }

    /**
     * The title and message come from stringResource at composition time, so they follow the
     * current locale.
     */
    internal val errorState: @Composable () -> Unit = {
        EmptyState(
            modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default), illustration = errorIcon, title = stringResource(R.string.error), message = stringResource(R.string.cannot_load_data), theme =
            EmptyStateTheme.errorTheme
        )
    }
}
