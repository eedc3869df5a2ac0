/*
 * Forwards a new-vehicle payload to the repository unchanged and shifts the repository Flow's work
 * onto the injected dispatcher. The caller receives the VehicleDetailsModel emitted by the
 * repository.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class CreateVehicleUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(payload: RequestVehicleModel): Flow<VehicleDetailsModel> {
        // No validation happens here, so any plate checks must happen before this call.
        return repository.createVehicle(payload)
            .flowOn(dispatcher)
    }
}
