/*
 * Lists vehicles through the repository, optionally filtered by ownership, running the upstream
 * Flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class GetVehiclesUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * ownership has a default but cacheMode comes after it and has none. A caller that omits
     * ownership must therefore name the argument, for example execute(cacheMode = mode).
     */
    fun execute(ownership: VehicleOwnership? = null, cacheMode: CacheMode): Flow<List<VehicleDetailsModel>> {
        return repository.getAllVehicles(cacheMode, ownership)
            .flowOn(dispatcher)
    }
}
