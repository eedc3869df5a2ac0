/*
 * Loads an off-street service's detailed model, running the repository flow's upstream work on the
 * injected dispatcher through flowOn.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetOffStreetServiceByIdUseCase @Inject constructor(
    private val repository: IStreetParkingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The argument named offStreetParkId is forwarded as the repository's offStreetServiceId.
     */
    fun execute(offStreetParkId: Long) =
        repository.getOffStreetServiceById(offStreetParkId)
            .flowOn(dispatcher)
}
