/*
 * Holds the top-bar and loader content for the extend-current-session configuration screen as
 * lambdas on an object. Each is built once, when the object is initialised, and is then reused
 * from that object.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.TopBarContent
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsExtendCurrentSessionConfigurationKt {
    /**
     * Calls TopBarContent with no arguments, so the bar gets nothing from this screen.
     */
    internal val topBarContent: @Composable () -> Unit =
        @Composable {
            TopBarContent()
        }

    // Content shown inside the loader layer
    internal val loader: @Composable BoxScope.() -> Unit =
        @Composable {
            Loader(LoaderSize.SIZE_64, true)
        }
}
