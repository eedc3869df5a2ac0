/*
 * Queries paged parking history through the history repository and runs the repository's upstream
 * work on the injected dispatcher. It fills in defaults, so callers pass only the filters they
 * need.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.repository.IParkingTransactionHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingHistoryUseCase @Inject constructor(
    private val repository: IParkingTransactionHistoryRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Called with no arguments, this becomes getAllSessions(CLOSED, null, null, null, null, 1,
     * 10): closed transactions, page index 1, ten items per page. Nullable filters are passed on
     * as given, so what a null filter means is decided by the repository.
     */
    fun execute(
        state: TransactionState = TransactionState.CLOSED,
        startDate: Long? = null,
        endDate: Long? = null,
        type: TransactionType? = null,
        licensePlate: String? = null,
        page: Int = DEFAULT_PAGE_PARAM,
        size: Int = DEFAULT_SIZE_PARAM
    ): Flow<PageEntity<List<ParkingTransactionModel>>> {
        return repository.getAllSessions(state, startDate, endDate, type, licensePlate, page, size).flowOn(dispatcher)
    }

    companion object {
        private const val DEFAULT_PAGE_PARAM = 1
        private const val DEFAULT_SIZE_PARAM = 10
    }
}
