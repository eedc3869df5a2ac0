/*
 * Clears the Singular custom user id by handing the repository's unset flow back to the caller.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ClearSingularCustomUserIdUseCase @Inject constructor(
    private val singularConfigurationRepository: ISingularConfigurationRepository
) {

    /**
     * The flow is returned without being collected, so the caller decides when to collect it.
     */
    fun execute(): Flow<Unit> {
        return singularConfigurationRepository.unsetCustomUserId()
    }

}
