/*
 * Fetches one page of off-street parks from the repository, and flowOn moves the upstream work
 * onto the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetAllOffStreetParksUseCase @Inject constructor(
    private val repository: IStreetParkingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Defaults used when callers omit paging: execute() with no arguments asks for page 1 of size
     * 100 with a null type.
     */
    companion object {
        private const val DEFAULT_PAGE_PARAM = 1
        private const val DEFAULT_SIZE_PARAM = 100
    }

    fun execute(
        type: OffStreetParkType? = null,
        page: Int = DEFAULT_PAGE_PARAM,
        size: Int = DEFAULT_SIZE_PARAM,
    ) = repository.getAllOffStreetParks(type, page, size)
        .flowOn(dispatcher)
}
