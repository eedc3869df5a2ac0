/*
 * Compose content lambda with a BoxScope receiver that draws one SIZE_64 Loader, the same body as
 * firstLoaderLayerContent.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal val secondLoaderLayerContent: @Composable (BoxScope.() -> Unit) = {
    Loader(LoaderSize.SIZE_64)
}
