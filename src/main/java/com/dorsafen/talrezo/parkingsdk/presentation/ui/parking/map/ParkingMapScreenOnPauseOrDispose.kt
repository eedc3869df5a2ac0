/*
 * Gives a lifecycle resume/pause effect a result whose pause-or-dispose callback does no work, so
 * pausing or leaving composition releases nothing.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ParkingMapScreenOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
