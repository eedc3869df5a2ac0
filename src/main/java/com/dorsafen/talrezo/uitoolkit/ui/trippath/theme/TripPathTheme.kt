/*
 * Groups the start marker style, destination marker style and divider color of a trip route.
 */
package com.dorsafen.talrezo.uitoolkit.ui.trippath.theme

import androidx.compose.ui.graphics.Color

public data class TripPathTheme(
    val startPoint: TripRouteStartingPoint,
    val destinationPoint: TripRouteDestinationPoint,
    val dividerColor: Color
) {
    /**
     * Left empty so that extensions such as default can be reached as TripPathTheme.default.
     */
    public companion object
}
