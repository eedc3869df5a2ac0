/*
 * Exposes the repository's parking helper eligibility stream with its upstream shifted onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingHelperEligibilityUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingRepository
) {

    /**
     * Only the repository side moves to ioDispatcher; operators the caller adds after execute()
     * stay in the collector's context.
     */
    fun execute(): Flow<ParkingHelperEligibilityType> {
        return repository.parkingHelperEligibility
            .flowOn(ioDispatcher)
    }
}
