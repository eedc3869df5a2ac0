package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Shared composable content for the station selection screen's loader layer.
 */
internal object ComposableSingletonsStationSelectionScreenKt {
    /**
     * One stored lambda, so every read returns the same instance; it draws a SIZE_64 Loader inside
     * the caller's BoxScope.
     */
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
