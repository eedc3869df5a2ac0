/*
 * Lists active services: the only input is the user access, wrapped in LBUserActivitiesRequest and
 * passed to getActiveServices, whose list is returned unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivitiesRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

internal class GetActiveServiceListUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    /**
     * Takes no arguments; each call fetches user access again before querying.
     */
    suspend fun execute(): List<LBServiceData> {
        val userAccess = userAccessUseCase.execute()
        val requestBody = LBUserActivitiesRequest(userAccess)
        return provisionManagerRepository.getActiveServices(requestBody)
    }
}
