/*
 * Fetches the terminated activities for one service type directly from the repository. Unlike the
 * active-list use case, it returns an empty list as is and sets no dispatcher.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTerminatedActivitiesUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    fun execute(
        serviceTypeId: Int
    ): Flow<List<ActiveServicesModel>> {
        return linkRepository.getTerminatedActivities(serviceTypeId)
    }
}
