/*
 * Asks the repository to remove cached terminated activities for a service type and a list of
 * profiles, and relays the Int the repository's flow emits unchanged.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RemoveTerminatedActivitiesUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    fun execute(
        serviceTypeId: Int,
        profileIdList: List<String>
    ): Flow<Int> {
        return linkRepository.removeTerminatedCachedActivities(serviceTypeId, profileIdList)
    }
}
