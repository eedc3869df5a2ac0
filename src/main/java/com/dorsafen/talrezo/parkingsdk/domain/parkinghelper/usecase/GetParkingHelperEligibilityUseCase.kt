package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * The eligibility Flow runs upstream on ioDispatcher, while emissions reach the collector in its
 * own context, so callers on the main thread can collect it directly.
 */
internal class GetParkingHelperEligibilityUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    /** #### Description
     * This use case has the purpose of knowing if the user is
     * eligible to see Parking Predictions
     *
     * */
    fun execute(): Flow<ParkingHelperEligibilityType> = repository
        .getParkingHelperEligibility()
        .flowOn(ioDispatcher)

}
