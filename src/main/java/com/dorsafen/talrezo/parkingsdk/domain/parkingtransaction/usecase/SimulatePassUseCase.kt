package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to simulate a parking pass.
 * 
 * Executes on the provided dispatcher.
 */
class SimulatePassUseCase @Inject constructor(
    private val repository: IParkingTransactionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Simulates a parking pass.
     * 
     * @param profileId The profile ID for the simulation
     * @param payload The new pass model containing simulation parameters
     * @return Flow emitting the simulated parking transaction model
     */
    fun execute(
        profileId: String,
        payload: NewPassModel
    ): Flow<ParkingTransactionModel> =
        repository.simulatePass(profileId, payload)
            .flowOn(dispatcher)
}
