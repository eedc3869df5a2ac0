package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Shared composable lambdas used by the map search screen.
internal object ComposableSingletonsMapSearchScreenKt {
    // Renders nothing.
    internal val emptyContent: @Composable () -> Unit = {}

    // Content of the loader layer: a large loader.
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_56)
    }

    // A default surface with empty content.
    internal val emptySurfaceContent: @Composable () -> Unit = {
        Surface {}
    }
}
