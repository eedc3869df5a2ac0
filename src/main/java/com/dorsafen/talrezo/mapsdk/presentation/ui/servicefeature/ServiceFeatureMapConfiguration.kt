/*
 * Defines the fixed zoom bands and the service feature configurations that the map uses, and
 * getFeatures hands them out together as one ServiceFeatureMapConfigurationModel. The bands are
 * built from four private zoom constants.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature

import kotlin.ranges.LongRange

/**
 * [ServiceFeatureMapConfiguration] is a class that contains all zoom ranges
 * and service types to be used by map configuration.
 */
internal class ServiceFeatureMapConfiguration {

    companion object {
        /**
         * LongRange includes both ends, so LOW_ZOOM + 1 gives the small band 0..13 and LOW_ZOOM -
         * 1 starts the medium band at 11, which makes the small and medium bands share zooms 11 to
         * 13.
         */
        private const val LOW_ZOOM = 12L
        private const val MEDIUM_ZOOM = 16L
        /**
         * This is the open top of the long band, 15..Long.MAX_VALUE, so getName reports that
         * band's maxZoom as 9223372036854775807.
         */
        private const val MAX_ZOOM = Long.MAX_VALUE
        private const val MIN_ZOOM = 0L

        // Small icons (lower zoom levels, 0-13)
        internal val smallIconRange = LongRange(MIN_ZOOM, LOW_ZOOM + 1L)

        // Medium icons (11-17)
        internal val mediumIconRange = LongRange(LOW_ZOOM - 1L, MEDIUM_ZOOM + 1L)

        // Long icons (higher zoom levels, 15 and above)
        private val longIconRange = LongRange(MEDIUM_ZOOM - 1L, MAX_ZOOM)

        /**
         * Builds a new model on each call, with the bands in small, medium, long order and the
         * electric and parking lot collections spread into one flat configuration list.
         */
        fun getFeatures(): ServiceFeatureMapConfigurationModel {
            return ServiceFeatureMapConfigurationModel(
                zoomRanges = listOf(
                    smallIconRange,
                    mediumIconRange,
                    longIconRange,
                ),
                serviceFeatureConfiguration = listOf(
                    colibriFeatureConfiguration,
                    *electricFeatureConfiguration.toTypedArray(),
                    vvStoreFeatureConfiguration,
                    ferriesFeatureConfiguration,
                    galpFeatureConfiguration,
                    farmadriveFeatureConfiguration,
                    *parkingLotFeaturesConfiguration.toTypedArray(),
                    trafficCameraFeatureConfiguration,
                    cooltraFeatureConfiguration,
                    controlAutoFeatureConfiguration,
                    radarFeatureConfiguration,
                    alertAccidentFeatureConfiguration,
                )
            )
        }
    }
}
