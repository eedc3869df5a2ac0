/*
 * Starts a parking session for a profile by passing the profile id, the NewSessionModel payload
 * and receiverClass straight to the repository. flowOn moves the upstream work of the returned
 * flow onto the injected dispatcher. The repository method itself is still invoked on the caller's
 * thread when execute runs.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CreateParkingTransactionSessionUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        profileId: String,
        payload: NewSessionModel,
        receiverClass: Class<*>
    ): Flow<ParkingTransactionModel> {
        return repository.createSession(profileId, payload, receiverClass)
            .flowOn(dispatcher)
    }
}
