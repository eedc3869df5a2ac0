/*
 * Defines composable content lambdas, run inside a BoxScope, that each draw a 64-size Loader.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Content passed to LoaderLayer: a large loader with default settings.
internal val loaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}

/**
 * Draws the same SIZE_64 loader as loaderLayerContent, so either lambda looks identical.
 */
internal val loaderLayerAlternateContent: @Composable BoxScope.() -> Unit = {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}
