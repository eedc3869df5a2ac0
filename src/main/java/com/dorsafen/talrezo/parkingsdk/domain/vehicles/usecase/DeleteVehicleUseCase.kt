/*
 * Deletes one vehicle by id through the repository, running the upstream Flow on the injected
 * dispatcher. The id is passed through without checks.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class DeleteVehicleUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(vehicleId: Long): Flow<Unit> {
        return repository.deleteVehicleById(vehicleId)
            .flowOn(dispatcher)
    }
}
