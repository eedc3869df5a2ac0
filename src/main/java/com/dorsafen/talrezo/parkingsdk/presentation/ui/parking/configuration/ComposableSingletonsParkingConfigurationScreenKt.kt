/*
 * Holds the top-bar and loader lambdas for the parking configuration screen on an object, so each
 * is built once. Their content is the same as that of the extend-current-session singletons.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.TopBarContent
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsParkingConfigurationScreenKt {
    internal val topBarContent: @Composable () -> Unit =
        @Composable {
            TopBarContent()
        }

    // Content shown inside the loader layer
    internal val loader: @Composable BoxScope.() -> Unit =
        @Composable {
            // Same size and flag as the extend-session loader, so both screens show the same
            // loader.
            Loader(LoaderSize.SIZE_64, true)
        }
}
