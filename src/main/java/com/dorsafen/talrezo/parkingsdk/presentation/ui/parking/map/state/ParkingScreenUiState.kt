/*
 * Bundles the parking map screen's display state into one immutable snapshot: loading flags, which
 * sheets and dialogs are open, the prediction filter dates and an optional error. Implementing
 * Serializable lets the snapshot be written with Java serialization.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import java.io.Serializable

/**
 * The defaults form the starting state: map content shown, centering on the user's location, the
 * prediction filter cleared on close, and every open and loading flag false.
 */
data class ParkingScreenUiState(
    val predictionsFilterDates: PredictionFilterDate? = null,
    val isPreloadedRoute: Boolean = false,
    val isEligibleForPredictions: Boolean = false,
    val showPredictionToolTip: Boolean = false,
    val shouldClearParkingPredictionFilterOnClose: Boolean = true,
    val loadingHistoryOrVehicles: Boolean = false,
    val loadingConfiguration: Boolean = false,
    val isUpdatingPredictions: Boolean = false,
    val shouldCenterOnMyLocation: Boolean = true,
    val openConfiguration: Boolean = false,
    val openExtendConfiguration: Boolean = false,
    val openActiveSessions: Boolean = false,
    val openOnStreetPredictionDetails: Boolean = false,
    val openFeedbackBottomSheet: Boolean = false,
    val showMapContent: Boolean = true,
    val openTerminateDialog: Boolean = false,
    val showServiceDetails: Boolean = false,
    val showSearchBar: Boolean = false,
    val shouldShowProfile: Boolean = false,
    val showUpdatingPredictionsSnackbar: Boolean = false,
    val dialogError: ErrorData? = null,
) : Serializable
