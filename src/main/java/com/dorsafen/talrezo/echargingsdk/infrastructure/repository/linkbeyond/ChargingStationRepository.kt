/*
 * Fetches charging station data from the LinkBeyond provider and delivers it as flows of pin card
 * models. A single-station lookup first converts offers and coordinates into provider types. It
 * then maps each emitted result using the caller's location id, service type and tariff, and
 * caches it locally. Nearby searches are mapped the same way but are not cached. getCachedStation
 * reads back whatever single station was cached last.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECNearPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IChargingStationRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.ChargingStationMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.CoordinatesMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkBeyondProvider
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LocalProvider
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ChargingStationRepository @Inject constructor(
    private val linkBeyondProvider: LinkBeyondProvider,
    private val localProvider: LocalProvider,
    internal val chargingStationMapper: ChargingStationMapper,
    private val coordinatesMapper: CoordinatesMapper
) : IChargingStationRepository {

    override fun getStation(
        energyTariff: Double?,
        locationId: String,
        serviceTypeId: Int,
        offers: List<Offers>,
        latitude: Double,
        longitude: Double
    ): Flow<ECPinCard> {
        // The mapper calls that build these arguments run as soon as getStation is called. The
        // provider flow and the steps chained onto it run only when the result is collected.
        return linkBeyondProvider.getStation(
            chargingStationMapper.mapToLBNearMePublisherList(offers),
            coordinatesMapper.mapToLBGeoCoordinates(latitude, longitude)
        ).map {
            chargingStationMapper.mapToECPinCard(it, locationId, serviceTypeId, energyTariff)
        }.onEach {
            // onEach runs before the item reaches the collector, so the cache already holds each
            // card when it is delivered. The cache holds the mapped ECPinCard, not the raw
            // provider result.
            localProvider.setChargingStation(it)
        }
    }

    override fun getNearbyStations(
        latitude: Double,
        longitude: Double,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean
    ): Flow<ECNearPinCard> =
        linkBeyondProvider.getNearbyStations(
            coordinatesMapper.mapToLBGeoCoordinates(latitude, longitude),
            radiusDistance,
            distanceUnit,
            isFull
        ).map {
            // Nearby results are not written to localProvider here, so they do not change what
            // getCachedStation returns.
            chargingStationMapper.mapToNearbyECPinCard(it)
        }

    override fun getCachedStation(): ECPinCard? = localProvider.getChargingStation()
}
