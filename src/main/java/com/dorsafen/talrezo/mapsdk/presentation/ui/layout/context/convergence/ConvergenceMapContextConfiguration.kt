/*
 * Holds the settings and callbacks for a convergence map context: pin flags, search bar text, a
 * favorite license plate, handlers for pin, feature and button clicks, and the selected search
 * result. As a data class, its equality and copy cover every constructor field, and the lambdas
 * compare by reference.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingHelperMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionsConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingData
import com.mapbox.geojson.Feature

/**
 * Only the five callbacks and selectedSearchResult have no default, so callers must supply them.
 * Because selectedSearchResult is a Compose MutableState, writes to it reach every holder of the
 * same state object without building a new copy.
 */
internal data class ConvergenceMapContextConfiguration(
    override val predictionsConfiguration: ParkingPredictionsConfiguration? = null,
    val isPinEnabled: Boolean = true,
    val showPin: Boolean = true,
    val showPinLoading: Boolean = false,
    val favoriteLicensePlate: String? = null,
    val searchBarPlaceholder: String? = null,
    val searchBarQuery: String? = null,
    val onPinPointClicked: (ParkingData) -> Unit,
    val onSOSButtonClick: () -> Unit,
    val onFilterButtonClick: () -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit,
    val onFeatureClick: (Feature) -> Unit,
    val selectedSearchResult: MutableState<SelectedSearchResultModel?>
) : ParkingHelperMapConfiguration(), MapContextConfiguration
