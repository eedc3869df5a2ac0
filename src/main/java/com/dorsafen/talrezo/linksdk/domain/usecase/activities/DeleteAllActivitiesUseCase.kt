/*
 * Forwards a request to delete all activities to the repository, passing serviceTypeId through
 * unchanged, including its null default.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DeleteAllActivitiesUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    fun execute(
        serviceTypeId: Int? = null
    ): Flow<Unit> {
        return linkRepository.deleteAllActivities(serviceTypeId)
    }
}
