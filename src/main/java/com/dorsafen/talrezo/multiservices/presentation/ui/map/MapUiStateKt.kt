/*
 * Pure state transitions for the map screen: each helper takes a MapUiState, treats it as
 * MapUiState.Data and returns a new instance built with data-class copy. Map content and UI flags
 * are changed together so they stay consistent; for example, loading a feature also clears the
 * previous detail. A few accessors just read stored values. Helpers that use `as` throw
 * ClassCastException on any other MapUiState, while those using `when` depend on the sealed
 * hierarchy being exhaustive.
 */
@file:JvmName("MapUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByBoundsModel
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

/**
 * Replaces only the Mapbox part of mapData, so locations, predictions and UI flags carry over
 * unchanged.
 */
internal inline fun MapUiState.updateMapData(
    mapboxData: MapDataModel
): MapUiState = (this as MapUiState.Data).run {
    copy(
        mapData = mapData.copy(
            mapboxData = mapboxData
        )
    )
}

/**
 * Applies a completed load of locations and predictions. Any open feature detail is dropped, and
 * the initializing, snackbar-error and updating-predictions flags are cleared, so the screen
 * leaves its initial state. lastUpdatedLocations is 0 when the caller omits it.
 */
internal inline fun MapUiState.update(
    lastUpdatedLocations: Long = 0,
    features: List<LocationModel>,
    onStreetPredictions: List<ParkingPredictionModel>?,
    isCooltraFilterEnabled: Boolean,
    isEligibleForPredictions: Boolean,
    showPredictionToolTip: Boolean,
    predictionsFilterDates: PredictionFilterDate?,
): MapUiState = (this as MapUiState.Data).run {
    val mapData = mapData.copy(
        locations = features,
        onStreetPredictions = onStreetPredictions,
        lastUpdatedLocations = lastUpdatedLocations,
        mapDetailModel = null
    )


    val mapUiData = uiData.copy(
        isInitializing = false,
        isCooltraFilterEnabled = isCooltraFilterEnabled,
        isEligibleForPredictions = isEligibleForPredictions,
        predictionsFilterDates = predictionsFilterDates,
        isSnackbarError = false,
        showPredictionToolTip = showPredictionToolTip,
        showUpdatingPredictionsSnackbar = false
    )

    copy(
        mapData = mapData,
        uiData = mapUiData
    )
}

/**
 * Starts loading a tapped feature. The previous detail is cleared first so stale content isn't
 * shown while loading, and any lingering snackbar error is dismissed.
 */
internal inline fun MapUiState.setLoadingFeature(): MapUiState = (this as MapUiState.Data).run {
    val mapData = mapData.copy(
        mapDetailModel = null
    )

    val mapUiData = uiData.copy(
        isLoadingFeature = true,
        isSnackbarError = false
    )

    copy(
        mapData = mapData,
        uiData = mapUiData
    )
}

/**
 * The updating snackbar follows eligibility: with isEligibleForPredictions false this stores false
 * even though an update was requested.
 */
internal inline fun MapUiState.setUpdatingPredictions(): MapUiState = (this as MapUiState.Data).run {
    copy(
        uiData = uiData.copy(
            showUpdatingPredictionsSnackbar = uiData.isEligibleForPredictions
        )
    )
}

/**
 * Success path after setLoadingFeature: it stores the loaded detail and clears both the loading
 * flag and the error flag.
 */
internal inline fun MapUiState.setFeatureDetails(
    shouldShowBottomSheetContent: Boolean,
    mapDetailModel: MapDetailModel
): MapUiState = (this as MapUiState.Data).run {
    copy(
        mapData = mapData.copy(
            mapDetailModel = mapDetailModel
        ),
        uiData = uiData.copy(
            isLoadingFeature = false,
            isLoadingFeatureError = false,
            shouldShowBottomSheetContent = shouldShowBottomSheetContent
        )
    )
}

/**
 * Failure path: the detail is nulled so no stale content remains, loading stops and the error flag
 * is raised.
 */
internal inline fun MapUiState.setLoadingFeatureError(): MapUiState = (this as MapUiState.Data).run {
    val mapData = mapData.copy(
        mapDetailModel = null
    )
    val mapUiData = uiData.copy(
        isLoadingFeature = false,
        isLoadingFeatureError = true
    )

    copy(
        mapData = mapData,
        uiData = mapUiData
    )
}

/**
 * Only raises the flag. update and setLoadingFeature are what clear it again.
 */
internal inline fun MapUiState.setSnackbarError(): MapUiState = (this as MapUiState.Data).run {
    copy(
        uiData = uiData.copy(
            isSnackbarError = true
        )
    )
}

/**
 * Returns the bounds stored by setScooterLocations, or null when none were set or the last call
 * passed null.
 */
internal inline fun MapUiState.getNearByBounds(): CoordinateBounds? {
    val dataState = (this as MapUiState.Data)

    return dataState.mapData.nearByBounds
}

/**
 * Stores scooter locations and converts the domain bounds into a Mapbox CoordinateBounds. A null
 * model clears the earlier bounds rather than keeping them.
 */
internal inline fun MapUiState.setScooterLocations(
    scooterLocations: List<LocationModel>,
    nearByBounds: NearByBoundsModel?
): MapUiState = (this as MapUiState.Data).run {
    copy(
        mapData = mapData.copy(
            scooterLocations = scooterLocations,
            nearByBounds = if (nearByBounds != null) {
                // Point.fromLngLat takes longitude before latitude, so each corner's fields are
                // passed in that order: south-west first, then north-east, with false marking the
                // bounds as not infinite.
                CoordinateBounds(
                    Point.fromLngLat(nearByBounds.southWestBound.longitude, nearByBounds.southWestBound.latitude),
                    Point.fromLngLat(nearByBounds.northEastBound.longitude, nearByBounds.northEastBound.latitude),
                    false
                )
            } else {
                null
            }
        )
    )
}

/**
 * Uses an exhaustive when instead of a cast, so a new MapUiState subtype causes a compile error
 * here rather than a runtime exception.
 */
internal inline fun MapUiState.getCurrentPrediction() =
    when(this) {
        is MapUiState.Data -> this.mapData.currentPrediction
    }

/**
 * Changes only schedule and type, and keeps lastUpdated and the other currentPrediction fields
 * from the existing value.
 */
internal inline fun MapUiState.setCurrentPrediction(
    schedule: String?,
    type: ParkingPredictionType
): MapUiState = when(this) {
    is MapUiState.Data -> copy(
        mapData = mapData.copy(
            currentPrediction = mapData.currentPrediction.copy(
                schedule = schedule,
                type = type
            )
        )
    )
}

/**
 * Records the prediction's last update and the covered zone size, then flags the details panel as
 * open. The schedule and type set by setCurrentPrediction are kept.
 */
internal inline fun MapUiState.openOnStreetPredictionDetails(
    lastUpdated: Long?,
    predictionZoneCoveredInMeters: Long
): MapUiState = when(this) {
    is MapUiState.Data -> copy(
        mapData = mapData.copy(
            currentPrediction = mapData.currentPrediction.copy(
                lastUpdated = lastUpdated
            ),
            predictionZoneCoveredInMeters = predictionZoneCoveredInMeters
        ),
        uiData = uiData.copy(
            openOnStreetPredictionDetails = true
        )
    )
}

/**
 * Only clears the open flag, so the prediction data written when the panel opened stays in
 * mapData.
 */
internal inline fun MapUiState.closeOnStreetPredictionDetails(): MapUiState = when(this) {
    is MapUiState.Data -> copy(
        uiData = uiData.copy(
            openOnStreetPredictionDetails = false
        )
    )
}

/**
 * Like isCooltraFilterEnabled below, this reads through a cast and throws on a state that isn't
 * Data.
 */
internal inline val MapUiState.areLocationsEmpty: Boolean
    get() = (this as MapUiState.Data).mapData.locations.isEmpty()

internal inline fun MapUiState.isCooltraFilterEnabled() =
    (this as MapUiState.Data).uiData.isCooltraFilterEnabled
