/*
 * Compose content lambda with a BoxScope receiver that draws a single Loader at SIZE_64, holding
 * no state or parameters.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal val firstLoaderLayerContent: @Composable (BoxScope.() -> Unit) = {
    Loader(LoaderSize.SIZE_64)
}
