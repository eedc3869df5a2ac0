/*
 * Looks up one activity by its step id through the repository's getActivityById, and passes a null
 * emission to the collector as is rather than turning it into an error.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActivityByIdUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    fun execute(
        activityStepId: String
    ): Flow<ActiveServicesModel?> {
        return linkRepository.getActivityById(
            id = activityStepId
        )
    }
}
