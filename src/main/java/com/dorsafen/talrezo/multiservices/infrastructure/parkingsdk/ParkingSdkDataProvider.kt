/*
 * Gives the multiservices layer one injectable entry point to the parking SDK. Each call goes to
 * the transactions, alarm or parking helper manager, and that manager's Flow is returned as is.
 * Caching, error handling and threading therefore depend entirely on those managers, and the class
 * holds no state of its own beyond the three references.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.application.AlarmManager
import com.dorsafen.talrezo.parkingsdk.application.ParkingHelperManager
import com.dorsafen.talrezo.parkingsdk.application.TransactionsManager
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ParkingSdkDataProvider @Inject constructor(
    private val transactionManager: TransactionsManager,
    private val alarmManager: AlarmManager,
    private val parkingHelperManager: ParkingHelperManager
) {
    /**
     * Defaults to CacheMode.REMOTE_SYNC_MODE and a null receiverClass, so callers may omit both;
     * both values are passed on by name.
     */
    fun getActiveTransactions(
        cacheMode: CacheMode = CacheMode.REMOTE_SYNC_MODE,
        receiverClass: Class<*>? = null
    ): Flow<List<ParkingTransactionModel>> {
        return transactionManager.getActiveTransactions(cacheMode = cacheMode, receiverClass = receiverClass)
    }

    /**
     * Unlike getActiveTransactions, cacheMode has no default here, and a null parkingType or
     * schedule is passed to the parking helper as is.
     */
    fun getParkingPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> {
        return parkingHelperManager.getPredictions(
            parkingType = parkingType,
            schedule = schedule,
            cacheMode = cacheMode
        )
    }

    fun canScheduleExactAlarms(): Flow<Boolean> {
        return alarmManager.canScheduleExactAlarms()
    }

    /**
     * The element type is nullable, so collectors must handle a null filter.
     */
    fun getParkingPredictionFilter(): Flow<ParkingPredictionFilterModel?> {
        return parkingHelperManager.getParkingPredictionFilter()
    }

    fun getParkingHelperEligibility(): Flow<ParkingHelperEligibilityType> {
        return parkingHelperManager.getParkingHelperEligibility()
    }

    /**
     * Passes the filter by name to the parking helper's setParkingPredictionFilter and returns
     * that Flow<Unit> as is; clearing goes through the same manager below.
     */
    fun setFilter(filterModel: ParkingPredictionFilterModel): Flow<Unit> {
        return parkingHelperManager.setParkingPredictionFilter(filter = filterModel)
    }

    fun clearParkingPredictionFilter(): Flow<Unit> {
        return parkingHelperManager.clearParkingPredictionFilter()
    }
}
