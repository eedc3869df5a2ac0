/*
 * Fetches a page of parking sessions by passing every filter to the remote provider, after the
 * date bounds go through the history date mapper. The Flow returned is the provider's own, with no
 * operators added here.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionHistoryRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.HistoryDateMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider.ParkingTransactionsRemoteProvider
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class ParkingTransactionHistoryRepository @Inject constructor(
    private val parkingTransactionsRemoteProvider: ParkingTransactionsRemoteProvider,
    private val historyDateMapper: HistoryDateMapper
) : IParkingTransactionHistoryRepository {

    override fun getAllSessions(
        state: TransactionState,
        startDate: Long?,
        endDate: Long?,
        type: TransactionType?,
        licensePlate: String?,
        page: Int,
        size: Int
    ): Flow<PageEntity<List<ParkingTransactionModel>>> {
        // The start date goes to the mapper even when it is null, so the mapper decides what an
        // absent start becomes. A null end date skips the mapper and reaches the provider as null.
        return parkingTransactionsRemoteProvider.getAllSessions(
            state = state,
            startDate = historyDateMapper.mapStartDate(startDate),
            endDate = endDate?.let { historyDateMapper.mapEndDate(it) },
            type = type,
            licensePlate = licensePlate,
            page = page,
            size = size
        )
    }
}
