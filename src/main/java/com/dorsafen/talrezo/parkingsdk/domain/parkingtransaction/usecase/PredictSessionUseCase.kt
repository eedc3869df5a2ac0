/*
 * Exposes the repository's session prediction as a Flow whose upstream work runs on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PredictSessionUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * sessionId defaults to null and is forwarded unchanged; flowOn shifts only the repository
     * flow, while collection stays in the caller's context.
     */
    fun execute(
        onStreetParkId: Long,
        duration: Long,
        sessionId: Long? = null,
    ): Flow<SessionPredictionModel> = repository
            .predictSession(onStreetParkId, duration, sessionId)
            .flowOn(dispatcher)
}
