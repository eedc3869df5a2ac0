/*
 * Exposes the traffic alert drawable as a Painter from a @Composable getter, so it can only be
 * read during composition.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dorsafen.talrezo.uitoolkit.R

object TrafficIllustrations {

    val trafficAlert: Painter
        @Composable
        get() = painterResource(id = R.drawable.illustration_traffic_alert)
}
