/*
 * Exposes three vector illustrations from the toolkit's drawables for composable screens.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

object SmartDriveIllustrations {
    /**
     * These are composable getters rather than stored values because vectorResource needs the
     * composition's resources, so they can only be read from composable code.
     */
    val score: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_score)
    val noRegisteredTrips: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_no_trips)
    val noVehicleAssociated: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_no_vehicle_associated)
}
