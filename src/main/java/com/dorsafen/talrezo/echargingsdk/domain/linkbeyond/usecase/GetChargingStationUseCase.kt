/*
 * Loads one charging station's pin card after first fetching the energy tariff price, and rejects
 * stations that have no cards. flatMapConcat starts one repository lookup for each tariff value
 * and runs those lookups in turn. A null locationId or serviceTypeId fails with
 * IllegalStateException, but only after the tariff has emitted.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase

import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationUnavailableException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IChargingStationRepository
import com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.energy.GetEnergyTariffPriceUseCase
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetChargingStationUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val chargingStationRepository: IChargingStationRepository,
    private val getEnergyTariffPriceUseCase: GetEnergyTariffPriceUseCase,
) {
    fun execute(
        locationId: String?,
        serviceTypeId: Int?,
        offers: List<Offers>,
        latitude: Double,
        longitude: Double,
    ): Flow<ECPinCard> {
        // catch covers only the tariff flow above it, so errors from getStation or from the card
        // check still reach the collector. flowOn below moves only the inner lookup to
        // ioDispatcher; it does not affect the tariff fetch.
        return getEnergyTariffPriceUseCase.execute()
            // Falls back to a null tariff when the price can't be fetched
            .catch<Double?> { emit(null) }
            .flatMapConcat { energyTariffPrice ->
                chargingStationRepository.getStation(
                    energyTariff = energyTariffPrice,
                    locationId = checkNotNull(locationId),
                    serviceTypeId = checkNotNull(serviceTypeId),
                    offers = offers,
                    latitude = latitude,
                    longitude = longitude
                ).map { station ->
                    if (station.cards.isNullOrEmpty()) {
                        // Both null cards and an empty list are rejected. A station with zero
                        // cards therefore ends the flow with this exception.
                        throw ChargingStationUnavailableException()
                    }
                    return@map station
                }.flowOn(ioDispatcher)
            }
    }
}
