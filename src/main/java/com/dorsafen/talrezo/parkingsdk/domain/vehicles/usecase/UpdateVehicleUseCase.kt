/*
 * Sends an update payload for an existing vehicle id to the repository and runs the upstream Flow
 * on the injected dispatcher. The caller receives the updated VehicleDetailsModel the repository
 * emits.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class UpdateVehicleUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(vehicleId: Long, requestVehiclePayload: RequestUpdateVehicleModel): Flow<VehicleDetailsModel> {
        return repository.updateVehicle(vehicleId, requestVehiclePayload)
            .flowOn(dispatcher)
    }
}
