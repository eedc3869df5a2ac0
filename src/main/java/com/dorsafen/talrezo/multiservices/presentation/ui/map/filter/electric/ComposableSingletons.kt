/*
 * Keeps composable lambdas as fixed instances for reuse: a 64-size loader drawn in a box scope,
 * and a Surface whose content is contentLambda.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletons {
    val loaderLambda: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    // Empty content shown inside the surface
    val contentLambda: @Composable () -> Unit = {
    }

    /**
     * Passes contentLambda rather than a new lambda, so every surface built from here shares the
     * same empty content.
     */
    val surfaceLambda: @Composable () -> Unit = {
        Surface(
            content = contentLambda
        )
    }
}
