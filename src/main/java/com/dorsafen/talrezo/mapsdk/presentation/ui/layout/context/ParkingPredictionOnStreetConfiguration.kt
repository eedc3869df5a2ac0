/*
 * Carries GeoJSON features with a callback taking a nullable PredictionModel; show defaults to
 * true and the tooltip click callback to null.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.mapbox.geojson.Feature

data class ParkingPredictionOnStreetConfiguration(
    val show: Boolean = true,
    val features: List<Feature>,
    val onRetrieved: (PredictionModel?) -> Unit,
    val onTooltipClick: (() -> Unit)? = null
)
