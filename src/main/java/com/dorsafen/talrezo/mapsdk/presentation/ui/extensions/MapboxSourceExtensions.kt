/*
 * Predicates over Mapbox SourceDataLoaded events that recognise particular map sources by
 * hard-coded source ids.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import com.mapbox.maps.SourceDataLoaded

/**
 * Compares loaded with true, so a null value counts as not loaded.
 */
fun SourceDataLoaded.isMultiServicesSourceLoaded(): Boolean =
    this.sourceId == "MultiServicesSourceId" && this.loaded == true

fun SourceDataLoaded.isMultiServicesSourceSelectedFeatureZoom(): Boolean {
    return this.sourceId == "MultiServicesSourceId" && this.tileId?.z?.toDouble() == 18.0
}

fun SourceDataLoaded.isParkingHelperSourceLoaded(): Boolean =
    this.sourceId == "MultiServicesParkingPredictionsSourceId" && this.loaded == true
