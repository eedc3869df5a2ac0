/*
 * Holds two sample composable lambdas: one draws TripRoute at full width with fixed addresses and
 * times in the default theme, and the other hands that same lambda to a Material 3 Surface as its
 * content.
 */
package com.dorsafen.talrezo.uitoolkit.ui.trippath

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.ui.trippath.theme.TripPathTheme
import com.dorsafen.talrezo.uitoolkit.ui.trippath.theme.default

@Suppress("ktlint:standard:property-naming")
internal val tripRouteSample =
    @Composable {
        TripRoute(
            modifier = Modifier.fillMaxWidth(),
            startLabel = "Some starting address name, Some District",
            startHelperText = "21h49",
            destinationLabel = "Some destination address name, Some District",
            destinationHelperText = "23h49",
            theme = TripPathTheme.default
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val tripRouteSampleSurface =
    @Composable {
        // Surface supplies a background and content color behind the route, so the sample is drawn
        // on themed backing rather than on nothing.
        Surface(
            content = tripRouteSample
        )
    }
