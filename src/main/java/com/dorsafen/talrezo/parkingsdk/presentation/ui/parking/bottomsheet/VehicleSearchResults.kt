/*
 * Lists the vehicles that match the search text as VehicleOption rows, each given
 * selectedLicensePlate to decide its selected look. Choosing a vehicle reports it to the caller,
 * hides the bottom sheet in a coroutine on the given scope, and clears the search query state
 * passed in by the caller.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.filterByQuery
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VehicleSearchResults(
    searchText: String,
    vehicles: List<VehicleDetailsModel>,
    selectedLicensePlate: String,
    onVehicleSelected: (VehicleDetailsModel) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    searchQuery: MutableState<String>
) {
    val vehicleList = vehicles.filterByQuery(searchText)
    // The remembered handler takes the chosen vehicle as its argument, so it does not depend on
    // the row and is keyed only on the callback, scope and sheet state.
    vehicleList.forEachIndexed { index, vehicle ->
        val onClick = remember(onVehicleSelected, scope, sheetState) {
            { selectedVehicle: VehicleDetailsModel ->
                onVehicleSelected(selectedVehicle)
                // hide() is a suspend call, so it runs in a launched coroutine, and the query
                // below is cleared without waiting for the sheet to close.
                scope.launch {
                    sheetState.hide()
                }
                searchQuery.value = ""
            }
        }
        VehicleOption(
            vehicle = vehicle,
            selectedLicensePlate = selectedLicensePlate,
            onVehicleSelected = onClick
        )
        // Adds the spacer once, after the final row only; an empty filtered list draws neither
        // rows nor spacer.
        if (vehicleList.lastIndex == index) {
            VerticalSpacer05()
        }
    }
}
