/*
 * Implements the parking repository by forwarding each call to ParkingSdkDataProvider.
 * Transactions, predictions, the prediction filter, helper eligibility and exact-alarm permission
 * all come from that one provider, with no mapping, merging or caching added here.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk.ParkingSdkDataProvider
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ParkingRepository @Inject constructor(
    private val parkingSdkDataProvider: ParkingSdkDataProvider
): IParkingRepository {

    override fun getActiveTransactions(
        cacheMode: CacheMode
    ): Flow<List<ParkingTransactionModel>> =
        parkingSdkDataProvider.getActiveTransactions(cacheMode)

    /**
     * parkingType and schedule are passed on exactly as given, including null, with no default
     * filled in at this layer.
     */
    override fun getParkingPredictions(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> =
        parkingSdkDataProvider.getParkingPredictions(parkingType, schedule, cacheMode)

    override fun canScheduleExactAlarms(): Flow<Boolean> =
        parkingSdkDataProvider.canScheduleExactAlarms()

    /**
     * This is a getter rather than a stored value, so every read calls the provider again instead
     * of holding on to one flow.
     */
    override val parkingPredictionFilter: Flow<ParkingPredictionFilterModel?>
        get() = parkingSdkDataProvider.getParkingPredictionFilter()

    /**
     * Like the filter property, each read calls through to the provider again.
     */
    override val parkingHelperEligibility: Flow<ParkingHelperEligibilityType>
        get() = parkingSdkDataProvider.getParkingHelperEligibility()

    /**
     * Only the provider's flow is returned and nothing here collects it, so callers must collect
     * it to observe completion or an error.
     */
    override fun setFilter(filter: ParkingPredictionFilterModel): Flow<Unit> =
        parkingSdkDataProvider.setFilter(filter)

    override fun clearParkingPredictionFilter(): Flow<Unit> =
        parkingSdkDataProvider.clearParkingPredictionFilter()
}
