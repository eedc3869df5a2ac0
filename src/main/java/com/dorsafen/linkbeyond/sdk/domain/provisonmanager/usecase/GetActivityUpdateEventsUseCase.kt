/*
 * Passes through the repository's activity step update Flow unchanged; no user access is fetched,
 * and the class is public rather than internal.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository
import kotlinx.coroutines.flow.Flow

class GetActivityUpdateEventsUseCase(
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    fun execute(): Flow<LBActivityStep> {
        return provisionManagerRepository.getActivityUpdateEvents()
    }
}
