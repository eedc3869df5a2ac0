/*
 * Looks up a newly created vehicle by id and selects its license plate at the given map point. Any
 * failure of that lookup goes to the view model's error handler.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.catch

internal class CheckNewCreatedVehicleAction(private val vehicleId: Long?, private val viewModel: ParkingMapViewModel, private val coordinates: Point) {
    suspend operator fun invoke() {
            // A null id skips the lookup entirely, so no state changes and no error is reported.
            vehicleId?.let {
                viewModel.getVehicleByIdUseCase.execute(it)
                    .catch { e ->
                        CheckNewCreatedVehicleErrorHandler(viewModel).invoke(this, e)
                    }
                    .collect(SelectLicensePlateCollector(viewModel, coordinates))
            }
    }
}

context(viewModel: ParkingMapViewModel)
internal suspend fun Long?.newCreatedVehicleCheck(coordinates: Point) =
    CheckNewCreatedVehicleAction(this, viewModel, coordinates)()
