/*
 * Sends one parking feedback record to the repository and runs that upstream flow on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import javax.inject.Inject
import kotlin.Unit

internal class SendParkingFeedbackUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    /**
     * Evaluation is the last parameter here but the third argument to the repository. Reordering
     * is risky, because transactionId and duration are both Long and a swap would still compile.
     */
    fun execute(
        polygonId: String,
        transactionId: Long,
        duration: Long,
        parkDate: Date,
        evaluation: EvaluationType
    ): Flow<Unit> = repository.sendParkingFeedback(
            polygonId,
            transactionId,
            evaluation,
            duration,
            parkDate
        )
        .flowOn(ioDispatcher)

}
