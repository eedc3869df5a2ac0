/*
 * Registers a CRM client id through the repository and returns a Flow whose upstream work runs on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase

import com.dorsafen.talrezo.notificationssdk.domain.sfmc.repository.ISfmcRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RegisterSfmcUseCase @Inject constructor(
    private val repository: ISfmcRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(crmClientId: String): Flow<Unit> {
        // The id is passed through unchecked, so any validation of empty values is left to the
        // repository.
        return repository.register(crmClientId).flowOn(ioDispatcher)
    }
}
