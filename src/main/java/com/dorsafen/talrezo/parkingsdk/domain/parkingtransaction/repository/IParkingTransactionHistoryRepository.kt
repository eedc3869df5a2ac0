/*
 * Declares the paged history query for parking transactions: one call takes a transaction state,
 * an optional date range, type and license plate filters, and a page index and size, and emits the
 * matching transactions wrapped in a PageEntity as a Flow.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import kotlinx.coroutines.flow.Flow

interface IParkingTransactionHistoryRepository {
    fun getAllSessions(
        state: TransactionState,
        startDate: Long?,
        endDate: Long?,
        type: TransactionType?,
        licensePlate: String?,
        page: Int,
        size: Int
    ): Flow<PageEntity<List<ParkingTransactionModel>>>
}
