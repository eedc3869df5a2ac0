/*
 * Fetches the stored license plates as a list of strings, with the repository's upstream work
 * moved onto the injected dispatcher. The constructor takes the dispatcher first, unlike the other
 * use cases.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetLicensePlatesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val parkingTransactionRepository: IParkingTransactionRepository
) {
    fun execute(): Flow<List<String>> {
        return parkingTransactionRepository.getLicensePlates().flowOn(ioDispatcher)
    }
}
