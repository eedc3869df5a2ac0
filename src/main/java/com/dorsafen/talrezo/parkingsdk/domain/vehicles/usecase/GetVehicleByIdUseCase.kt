/*
 * Loads one vehicle by id through the repository, on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class GetVehicleByIdUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(
        vehicleId: Long,
        cacheMode: CacheMode = CacheMode.CACHE_ONLY_MODE
    ): Flow<VehicleDetailsModel> {
        // The repository expects the cache mode before the id, the reverse of this method's
        // parameter order.
        return repository.getVehicleById(cacheMode, vehicleId)
            .flowOn(dispatcher)
    }
}
