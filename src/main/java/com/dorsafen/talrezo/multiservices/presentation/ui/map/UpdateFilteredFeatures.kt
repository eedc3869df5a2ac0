/*
 * Writes freshly filtered locations and parking predictions into the map view model's state,
 * stamping the update time and formatting the filter's date two ways for display.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import java.util.Date

internal suspend fun MapViewModel.updateFilteredFeatures(
    data: Triple<List<LocationModel>, List<ParkingPredictionModel>?, ParkingPredictionFilterModel>,
    isCooltraFilterEnabled: Boolean
) {
    val (locations, predictions, predictionsFilter) = data
    // On-street predictions are kept only when the filter's showOnStreet flag is set; otherwise
    // they become null.
    val isPredictionFilterSelected = predictionsFilter.data.showOnStreet
    val filteredPredictions = if (isPredictionFilterSelected) {
        predictions
    } else null

    // Eligibility depends only on predictions being non-null, so a user stays eligible while the
    // filter hides them, and an empty list still counts as eligible.
    updateState(
        currentState.update(
            lastUpdatedLocations = Date().time,
            features = locations,
            onStreetPredictions = filteredPredictions,
            isCooltraFilterEnabled = isCooltraFilterEnabled,
            isEligibleForPredictions = predictions != null,
            showPredictionToolTip = isPredictionFilterSelected,
            predictionsFilterDates = PredictionFilterDate(
                monthNumber = predictionsFilter.data.fullParsedDate
                    .formatPredictionsFilterDate("dd/MM - HH:mm"),
                monthName = predictionsFilter.data.fullParsedDate
                    .formatPredictionsFilterDate("dd MMM - HH:mm")
            )
        )
    )
}
