/*
 * Loads the activities for a service type and a list of profiles from the repository and turns any
 * empty list into an ActiveServicesNotExistException. It also moves the upstream work onto the
 * injected dispatcher through flowOn. Collectors therefore receive either a non-empty list or that
 * error.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.linksdk.domain.exception.ActiveServicesNotExistException
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetActivitiesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val linkRepository: ILinkRepository
) {
    fun execute(
        serviceTypeId: Int,
        profileIdList: List<String>,
        cacheMode: CacheMode?
    ): Flow<List<ActiveServicesModel>> {
        return linkRepository.getActivities(
            serviceTypeId = serviceTypeId,
            profileIdList = profileIdList,
            cacheMode = cacheMode
        ).map { activities ->
            activities.also {
                // An empty emission such as [] fails the whole flow instead of reaching the
                // collector, so callers must catch this exception.
                if (activities.isEmpty()) {
                    throw ActiveServicesNotExistException()
                }
            }
        }
            .flowOn(ioDispatcher)
    }
}
