/*
 * Extends an existing session. It builds an ExtendSessionRequestModel from a duration and a cost,
 * then hands it, with the session id and receiverClass, to the repository; upstream work runs on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ExtendSessionRequestModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ExtendSessionByIdUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * duration and cost go into the model by position, in that order, and neither value is checked
     * here.
     */
    fun execute(
        sessionId: Long,
        duration: Long,
        cost: Double,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel> =
        repository.extendSession(
            sessionId,
            ExtendSessionRequestModel(
                duration,
                cost
            ),
            receiverClass
        )
            .flowOn(dispatcher)
}
