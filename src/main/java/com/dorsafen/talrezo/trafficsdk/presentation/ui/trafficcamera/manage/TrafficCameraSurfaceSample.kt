/*
 * Wraps the manage-cameras sample in a Material3 Surface so it is drawn on the theme's surface
 * colour.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun TrafficCameraSurfaceSample() {
    Surface {
        ManageTrafficScreenSample()
    }
}
