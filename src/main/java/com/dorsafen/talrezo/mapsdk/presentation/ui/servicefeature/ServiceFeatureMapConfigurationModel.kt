/*
 * Pairs the zoom bands with the service feature configurations drawn across them.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature

import kotlin.ranges.LongRange

data class ServiceFeatureMapConfigurationModel(
    val zoomRanges: List<LongRange>,
    val serviceFeatureConfiguration: List<IServiceFeatureConfiguration>
)
