/*
 * Gives callers one entry point for parking predictions, their filter and helper eligibility. Each
 * call is forwarded unchanged to one injected use case, and that use case's flow is returned as
 * is. No state is held here, so any caching, persistence or ordering between setting and clearing
 * filters is decided by the use cases. The constructor is internal, so instances are created only
 * through injection inside the module.
 */
package com.dorsafen.talrezo.parkingsdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionPeriodFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SetParkingPredictionFilterUseCase
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ParkingHelperManager @Inject internal constructor(
    private val getParkingPredictionsUseCase: GetParkingPredictionsUseCase,
    private val getParkingPredictionFilterUseCase: GetParkingPredictionFilterUseCase,
    private val getParkingHelperEligibilityUseCase: GetParkingHelperEligibilityUseCase,
    private val setParkingPredictionFilterUseCase: SetParkingPredictionFilterUseCase,
    private val clearParkingPredictionsPeriodUseCase: ClearParkingPredictionPeriodFilterUseCase,
    private val clearParkingPredictionFilterUseCase: ClearParkingPredictionFilterUseCase,
    private val clearParkingPredictionsUseCase: ClearParkingPredictionsUseCase
) {
    /**
     * A null parkingType or schedule is passed through as is; how null affects the result is up to
     * the use case.
     */
    fun getPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> =
        getParkingPredictionsUseCase.execute(
            parkingType = parkingType,
            schedule = schedule,
            cacheMode = cacheMode
        )

    fun getParkingPredictionFilter(): Flow<ParkingPredictionFilterModel?> =
        getParkingPredictionFilterUseCase.execute()

    fun getParkingHelperEligibility(): Flow<ParkingHelperEligibilityType> =
        getParkingHelperEligibilityUseCase.execute()

    fun setParkingPredictionFilter(filter: ParkingPredictionFilterModel): Flow<Unit> =
        setParkingPredictionFilterUseCase.execute(filter)

    /**
     * The field holds a ClearParkingPredictionPeriodFilterUseCase, whereas
     * clearParkingPredictionFilter below goes to the separate ClearParkingPredictionFilterUseCase.
     */
    fun clearParkingPredictionPeriodFilter(): Flow<Unit> =
        clearParkingPredictionsPeriodUseCase.execute()

    fun clearParkingPredictionFilter(): Flow<Unit> =
        clearParkingPredictionFilterUseCase.execute()

    /**
     * Clears prediction data only. ParkingSdk.clearUserData combines this with
     * TransactionsManager.clearUserData so that transaction and vehicle data are cleared as well.
     */
    fun clearUserData(): Flow<Unit> = clearParkingPredictionsUseCase.execute()
}
