/*
 * Creates a pass for a profile from a NewPassModel and passes receiverClass to the repository
 * unchanged. The returned flow's upstream work runs on the injected dispatcher. This differs from
 * the repository's simulatePass, which takes no receiverClass.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CreatePassUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun execute(profileId: String, payload: NewPassModel, receiverClass: Class<*>): Flow<ParkingTransactionModel> {
        return repository.createPass(profileId, payload, receiverClass)
            .flowOn(dispatcher)
    }
}
