/*
 * Declares the parking helper data contract that every use case in this package delegates to.
 * Eligibility, the current filter, predictions, and every write are exposed as Flows.
 * feedbackDelay and zoneCovered are plain Longs read synchronously.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface IParkingHelperRepository {

    fun getParkingHelperEligibility(): Flow<ParkingHelperEligibilityType>
    val feedbackDelay: Long
    val zoneCovered: Long
    /**
     * ClearParkingPredictionPeriodFilterUseCase reads this with take(1), so that use case only
     * completes if this stream emits at least once.
     */
    val parkingPredictionFilter: Flow<ParkingPredictionFilterModel>
    /**
     * Replaces the whole filter with the one given. Passing a default
     * ParkingPredictionFilterModel() resets it.
     */
    fun setFilter(filter: ParkingPredictionFilterModel): Flow<Unit>
    fun getPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>>
    fun clearPredictions(): Flow<Unit>
    fun sendParkingFeedback(
        polygonId: String,
        transactionId: Long,
        evaluation: EvaluationType,
        duration: Long,
        parkDate: Date
    ): Flow<Unit>
}
