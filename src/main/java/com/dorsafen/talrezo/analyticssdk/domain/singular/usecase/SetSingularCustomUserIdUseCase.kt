/*
 * Sets the Singular custom user id by returning the repository's flow for the given id.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SetSingularCustomUserIdUseCase @Inject constructor(
    private val singularConfigurationRepository: ISingularConfigurationRepository
) {

    /**
     * The id goes through as given with no blank check, and the flow is not collected here.
     */
    fun execute(userId: String): Flow<Unit> {
        return singularConfigurationRepository.setCustomUserId(userId)
    }

}
