package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

object ComposableSingletonsActivationScreenKt {
    // Content of a loader layer: a 64 size loader with its other arguments left at their defaults
    internal val lambda_1643779411: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * Same 64 size loader as above, held separately; both are built once, not on each
     * recomposition.
     */
    internal val lambda810547761: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
