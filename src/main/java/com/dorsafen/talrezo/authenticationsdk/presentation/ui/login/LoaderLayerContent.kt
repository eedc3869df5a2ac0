/*
 * Supplies a reusable composable lambda that draws a size-64 loader.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * The BoxScope receiver means it can only be invoked inside a Box's content.
 */
internal val LoaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}
