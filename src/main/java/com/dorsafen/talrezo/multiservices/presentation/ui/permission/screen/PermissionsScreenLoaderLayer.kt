/*
 * Provides a reusable loading layer that draws a 64-size Loader.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * The lambda is typed as a BoxScope extension, so it can only be invoked inside a Box content
 * block.
 */
val permissionsLoaderLayer: (@Composable BoxScope.() -> Unit)
    = {
    Loader(
        loaderSize = LoaderSize.SIZE_64,
    )
}
