/*
 * Returns the repository's unregister Flow unchanged.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UnregisterSfmcUseCase @Inject constructor(
    private val repository: ISfmcRepository,
) {

    fun execute(): Flow<Unit> {
        // Unlike RegisterSfmcUseCase, this applies no flowOn, so the work runs in the collector's
        // context.
        return repository.unregister()
    }
}
