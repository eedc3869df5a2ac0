/*
 * Shows the toolkit loader at size SIZE_64, as an extension that can only be used inside a Box
 * layout.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.MapScreenLoaderLayer() {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}
