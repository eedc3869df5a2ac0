/*
 * Passes a nearby-station search straight through to the charging station repository.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECNearPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IChargingStationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetNearbyChargingStationsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val chargingStationRepository: IChargingStationRepository,
) {
    /**
     * All five arguments are forwarded by name without any checks, so a zero or negative radius
     * reaches the repository as given.
     */
    fun execute(
        latitude: Double,
        longitude: Double,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean
    ): Flow<ECNearPinCard> {
        // The repository flow is returned unchanged. Unlike GetChargingStationUseCase, this adds
        // no error fallback and no empty-result check.
        return chargingStationRepository.getNearbyStations(
            latitude = latitude,
            longitude = longitude,
            radiusDistance = radiusDistance,
            distanceUnit = distanceUnit,
            isFull = isFull
        )
    }
}
