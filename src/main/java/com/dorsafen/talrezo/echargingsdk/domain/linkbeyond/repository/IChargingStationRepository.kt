/*
 * Declares the station lookups: one station by location and service type, the last cached station,
 * and the stations within a radius of a point.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECNearPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import kotlinx.coroutines.flow.Flow

interface IChargingStationRepository {

    /**
     * Requires non-null locationId and serviceTypeId but accepts a null energyTariff.
     * GetChargingStationUseCase passes null when its tariff fetch fails.
     */
    fun getStation(
        energyTariff: Double?,
        locationId: String,
        serviceTypeId: Int,
        offers: List<Offers>,
        latitude: Double,
        longitude: Double
    ): Flow<ECPinCard>

    /**
     * Returns synchronously, unlike the Flow-based lookups; null when no station is cached.
     */
    fun getCachedStation(): ECPinCard?

    fun getNearbyStations(
        latitude: Double,
        longitude: Double,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean
    ): Flow<ECNearPinCard>
}
