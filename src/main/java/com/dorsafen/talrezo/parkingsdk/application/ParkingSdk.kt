/*
 * Clears parking user data by combining the transactions and predictions clear flows. The result
 * emits only after both flows have emitted at least once.
 */
package com.dorsafen.talrezo.parkingsdk.application

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ParkingSdk @Inject constructor(
    private val transactionsManager: TransactionsManager,
    private val parkingHelperManager: ParkingHelperManager
) {
    fun clearUserData(receiverClass: Class<*>): Flow<Unit> = combine(
        transactionsManager.clearUserData(receiverClass),
        parkingHelperManager.clearUserData()
    ) { _, _ -> }
}
