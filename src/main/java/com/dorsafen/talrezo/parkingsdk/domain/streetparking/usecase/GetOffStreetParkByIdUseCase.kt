/*
 * Loads one off-street park's detailed model by id, running the repository flow's upstream on the
 * injected dispatcher while collectors receive values in their own context.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetOffStreetParkByIdUseCase @Inject constructor(
    private val repository: IStreetParkingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    fun execute(offStreetParkId: Long) =
        repository.getOffStreetParkById(offStreetParkId)
            .flowOn(dispatcher)
}
