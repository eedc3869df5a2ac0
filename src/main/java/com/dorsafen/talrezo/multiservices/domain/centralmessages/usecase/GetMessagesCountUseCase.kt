/*
 * Reports how many central messages are in progress or waiting to be resolved, as a Flow of
 * counts. It passes the enum names of those two statuses to the repository and moves the upstream
 * work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.centralmessages.usecase

import com.dorsafen.talrezo.multiservices.domain.centralmessages.model.StatusType
import com.dorsafen.talrezo.multiservices.domain.centralmessages.repository.ICentralMessagesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetMessagesCountUseCase @Inject constructor(
    private val repository: ICentralMessagesRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn moves only the upstream repository work to ioDispatcher, and collectors still receive
     * counts in their own context.
     */
    fun execute(): Flow<Int> =
        repository.getCount(
            status =
            listOf(StatusType.IN_PROGRESS.name, StatusType.TO_BE_RESOLVED.name)
        ).flowOn(ioDispatcher)
}
