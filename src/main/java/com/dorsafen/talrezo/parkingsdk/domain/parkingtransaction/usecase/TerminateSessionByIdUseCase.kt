/*
 * Ends a session through the repository and returns its result as a Flow whose upstream work runs
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TerminateSessionByIdUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * receiverClass is not read here; it is forwarded with sessionId to the repository's
     * terminateSession unchanged.
     */
    fun execute(
        sessionId: Long,
        receiverClass: Class<*>
    ): Flow<SessionTransactionModel> =
        repository.terminateSession(sessionId, receiverClass)
            .flowOn(dispatcher)
}
