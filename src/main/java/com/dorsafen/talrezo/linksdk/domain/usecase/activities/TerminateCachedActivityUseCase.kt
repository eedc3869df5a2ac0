/*
 * Delegates terminating one cached activity, chosen by its step id, to the repository and relays
 * the Int it emits unchanged.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activities

import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TerminateCachedActivityUseCase @Inject constructor(
    private val linkRepository: ILinkRepository
) {
    fun execute(
        activityStepId: String
    ): Flow<Int> {
        return linkRepository.terminateCachedActivity(activityStepId)
    }
}
