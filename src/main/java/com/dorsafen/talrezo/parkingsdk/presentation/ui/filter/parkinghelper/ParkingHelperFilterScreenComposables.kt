package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Loader layer.
 */
internal val loaderLayer: @Composable (BoxScope.() -> Unit) = {
    Loader(loaderSize = LoaderSize.SIZE_64)
}
