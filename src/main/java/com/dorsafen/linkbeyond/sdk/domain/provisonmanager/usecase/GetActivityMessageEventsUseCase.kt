/*
 * Exposes the repository's activity message stream without filtering or transforming it; unlike
 * the request use cases, it is public and fetches no user access.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository
import kotlinx.coroutines.flow.Flow

class GetActivityMessageEventsUseCase(
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    fun execute(): Flow<LBActivityMessage> {
        return provisionManagerRepository.getActivityMessageEvents()
    }
}
