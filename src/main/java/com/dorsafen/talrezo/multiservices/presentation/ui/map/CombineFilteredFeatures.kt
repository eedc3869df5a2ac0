package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel

/**
 * Combines all filtered features together in a [Triple]
 */
internal suspend fun combineFilteredFeatures(
    locations: List<LocationModel>,
    predictions: List<ParkingPredictionModel>,
    predictionsFilter: ParkingPredictionFilterModel
) = Triple(locations, predictions, predictionsFilter)
