/*
 * Forwards active-transaction and history queries to their use cases, and clears transaction and
 * vehicle user data together. It holds no state, and each method returns its use case's flow
 * unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.application

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ClearTransactionsUserDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ClearVehiclesUserDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TransactionsManager @Inject internal constructor(
    private val getParkingTransactionUseCase: GetParkingTransactionUseCase,
    private val getParkingHistoryUseCase: GetParkingHistoryUseCase,
    private val clearTransactionsUserDataUseCase: ClearTransactionsUserDataUseCase,
    private val clearVehiclesUserDataUseCase: ClearVehiclesUserDataUseCase
) {
    /**
     * Defaults to CacheMode.CACHE_MODE with no receiver class, so a bare call passes exactly those
     * values to the use case.
     */
    fun getActiveTransactions(
        cacheMode: CacheMode = CacheMode.CACHE_MODE,
        receiverClass: Class<*>? = null
    ): Flow<List<ParkingTransactionModel>> =
        getParkingTransactionUseCase.execute(
            cacheMode = cacheMode,
            receiverClass = receiverClass
        )

    /**
     * Both bounds default to null and are forwarded unchanged, and the returned page itself may be
     * null.
     */
    fun getTransactionsHistory(
        startDate: Long? = null,
        endDate: Long? = null
    ): Flow<PageEntity<List<ParkingTransactionModel>>?> =
        getParkingHistoryUseCase.execute(
            startDate = startDate,
            endDate = endDate
        )

    /**
     * combine waits until both clear flows have emitted, so if either one completes without a
     * value, the returned flow emits nothing. The lambda discards both values and yields Unit.
     */
    fun clearUserData(receiverClass: Class<*>): Flow<Unit> = combine(
        clearTransactionsUserDataUseCase.execute(receiverClass),
        clearVehiclesUserDataUseCase.execute()
    ) { _, _ -> }
}
