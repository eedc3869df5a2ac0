/*
 * Holds the immutable flags and filter values the map screen renders from. Every field has a
 * default, so MapUiData() describes the starting screen with initialization still pending and
 * nothing else shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

data class MapUiData(
    val isInitializing: Boolean = true,
    val isLoadingFeature: Boolean = false,
    val isLoadingFeatureError: Boolean = false,
    val isSnackbarError: Boolean = false,
    val isCooltraFilterEnabled: Boolean = false,
    val isEligibleForPredictions: Boolean = false,
    val showPredictionToolTip: Boolean = false,
    val shouldShowBottomSheetContent: Boolean = false,
    val predictionsFilterDates: PredictionFilterDate? = null,
    val openOnStreetPredictionDetails: Boolean = false,
    val showUpdatingPredictionsSnackbar: Boolean = false,
)
