package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * The lambda is created once in this object, so every use shares one instance instead of a new one
 * per recomposition.
 */
object TollCalculatorMapScreenSingletons {

    // Content shown inside the loader layer of the toll calculator map screen
    internal val loaderLayerContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
