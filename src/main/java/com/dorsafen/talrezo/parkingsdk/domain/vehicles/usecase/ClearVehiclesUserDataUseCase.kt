/*
 * Wraps the repository's bulk vehicle deletion. flowOn moves the upstream part of the returned
 * Flow onto the injected dispatcher, while downstream collectors stay in their own context.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository.IVehiclesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class ClearVehiclesUserDataUseCase @Inject constructor(
    private val repository: IVehiclesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(): Flow<Unit> {
        // The Flow is built when execute is called, but nothing downstream runs until a caller
        // collects it.
        return repository.deleteAllVehicles()
            .flowOn(dispatcher)
    }
}
