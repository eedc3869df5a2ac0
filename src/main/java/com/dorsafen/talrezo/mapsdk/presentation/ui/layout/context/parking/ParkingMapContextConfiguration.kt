/*
 * Bundles the settings and callbacks for a parking map context: the top bar setup, optional
 * parking predictions, flags for showing content and the pin, search bar text, a favorite license
 * plate and a shared selected search result. It extends ParkingHelperMapConfiguration and
 * implements MapContextConfiguration, supplying predictionsConfiguration through an override.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingHelperMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionsConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model.ServiceData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingData

/**
 * Only the top bar configuration, the five callbacks and selectedSearchResult lack defaults. As a
 * data class, copy() keeps the same MutableState instance, so a change made through one copy is
 * seen by every copy, and equals compares the lambdas by reference.
 */
data class ParkingMapContextConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    override val predictionsConfiguration: ParkingPredictionsConfiguration? = null,
    val showContent: Boolean = true,
    val isPinEnabled: Boolean = true,
    val showPin: Boolean = true,
    val showPinLoading: Boolean = false,
    val favoriteLicensePlate: String? = null,
    val searchBarPlaceholder: String? = null,
    val searchBarQuery: String? = null,
    val onFeatureClick: (ServiceData) -> Unit,
    val onFiltersButtonClick: () -> Unit,
    val onVehicleListButtonClick: () -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit,
    val onPinPointClick: (ParkingData) -> Unit,
    val selectedSearchResult: MutableState<SelectedSearchResultModel?>
) : ParkingHelperMapConfiguration(), MapContextConfiguration
