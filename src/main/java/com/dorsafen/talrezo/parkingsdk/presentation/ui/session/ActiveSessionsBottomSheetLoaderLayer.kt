package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * The loader layer for the active session bottom sheet
 */
@Composable
private fun BoxScope.ActiveSessionsBottomSheetLoaderLayer() {
    // Draws a fixed 56 size loader; the BoxScope receiver means it can only be called inside a
    // Box.
    Loader(
        loaderSize = LoaderSize.SIZE_56,
    )
}
