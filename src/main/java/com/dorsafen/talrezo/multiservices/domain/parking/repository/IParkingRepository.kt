/*
 * Declares the parking data contract that the use cases call. It offers an eligibility stream and
 * a nullable prediction filter stream with set and clear operations. It also has queries for
 * active transactions and predictions that take a cache mode, plus an exact-alarm capability
 * check, and every operation returns a flow.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface IParkingRepository {

    val parkingHelperEligibility: Flow<ParkingHelperEligibilityType>

    /**
     * The element type is nullable, so collectors of this stream, and of the use case that wraps
     * it, must handle a null value.
     */
    val parkingPredictionFilter: Flow<ParkingPredictionFilterModel?>

    fun setFilter(filter: ParkingPredictionFilterModel): Flow<Unit>

    fun clearParkingPredictionFilter(): Flow<Unit>

    fun getActiveTransactions(cacheMode: CacheMode): Flow<List<ParkingTransactionModel>>

    /**
     * parkingType and schedule are both nullable, while cacheMode is required.
     */
    fun getParkingPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>>

    fun canScheduleExactAlarms(): Flow<Boolean>
}
