/*
 * Exposes the stream of active scooter updates from the link repository and moves its upstream
 * work onto the injected IO dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActiveScooterUpdatesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeScooterServiceRepository: IActiveScooterServiceRepository
) {

    /**
     * Takes no arguments, unlike GetActiveScooterServiceUseCase, and each emitted model is
     * non-null.
     */
    fun execute(): Flow<ActiveScooterModel> {
        return activeScooterServiceRepository.getActivityScooterUpdates().flowOn(ioDispatcher)
    }
}
