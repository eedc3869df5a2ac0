/*
 * Turns stored banner records into a two-slot list of suggestions, one for parking and one for
 * electric charging, recomputed whenever the records or the device location change. Each banner
 * emission is checked against a caller gate and its priority list. If it passes, the current
 * location fans out into two combined flows. The parking flow matches on-street tile features
 * against recent parking transactions and reverse-geocodes the match. The charging flow matches
 * nearby stations against recent charging transactions. Failures turn into an empty list or a null
 * slot instead of ending the stream.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.accelerator

import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.kotlin.common.isNullOrEmpty
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.echargingsdk.application.manager.EChargingManager
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import com.dorsafen.talrezo.mapsdk.application.manager.tilequery.ParkingTileQueryManager
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.ElectricAcceleratorItemModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.ElectricAcceleratorModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.IAcceleratorModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.ParkingAcceleratorModel
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.application.TransactionsManager
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state; every result is built fresh from the injected managers on each
 * collection.
 */
class AcceleratorProvider @Inject constructor(
    internal val geocodeManager: GeocodeManager,
    private val parkingTileQueryManager: ParkingTileQueryManager,
    private val transactionsManager: TransactionsManager,
    private val eChargingManager: EChargingManager,
    private val bannersDatabaseProvider: BannersDatabaseProvider,
) {

    /**
     * The gate callback is read again on every banner emission, so a change in its answer only
     * shows up after the next database emission. Each emitted list holds exactly two entries,
     * parking then electric, and either entry may be null.
     */
    fun getAccelerators(
        shouldMapAcceleratorBanners: () -> Boolean,
        digitalServices: List<DigitalServiceModel>
    ): Flow<List<IAcceleratorModel?>> {
        // flatMapMerge keeps earlier inner flows running alongside new ones, so emissions from an
        // older banner record can still arrive after a newer record has been emitted.
        return bannersDatabaseProvider.getAll()
            .distinctUntilChanged()
            .flatMapMerge { accelerator ->
                if (shouldMapAcceleratorBanners() && accelerator?.priority != null) {
                    // flatMapLatest cancels the parking and charging queries for the previous
                    // location as soon as a new location arrives. combine emits nothing until both
                    // sub-flows have produced at least one value.
                    geocodeManager
                        .getMyCurrentLocation()
                        .flatMapLatest { location ->
                            combine(
                                getParkingAccelerator(
                                    location,
                                    accelerator.priority.getInterval(
                                        DigitalServiceType.PARKING.id
                                    )
                                ),
                                getElectricAccelerator(
                                    coordinates = location,
                                    digitalService = digitalServices.firstOrNull { it.serviceTypeId == DigitalServiceType.ELECTRIC.id },
                                    interval = accelerator.priority.getInterval(
                                        DigitalServiceType.ELECTRIC.id
                                    )
                                )
                            ) { parking, electric ->
                                listOf(parking, electric)
                            }
                        }.catch {
                            // A failure in location or in either sub-flow produces one empty list
                            // and ends this inner flow; the other merged inner flows keep running.
                            emit(emptyList())
                        }
                } else {
                    // With the gate closed or no priority list, a single empty list is emitted, so
                    // collectors still receive a value.
                    flowOf(emptyList())
                }
            }
            .catch { emit(emptyList()) }
    }

    @Suppress("SwallowedException")
    internal fun getParkingAccelerator(
        coordinates: CoordinatesModel,
        interval: Int
    ): Flow<ParkingAcceleratorModel?> {
        // The lookup window runs from interval days back, on a UTC calendar, up to the current
        // time in epoch milliseconds.
        return combine(
            parkingTileQueryManager.getFeatures(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
            ),
            transactionsManager.getTransactionsHistory(
                startDate = Calendar
                    .getInstance(timezoneUtc)
                    .getDateFromDaysBack(interval),
                endDate = Date().time,
            )
        ) { onStreetParkInfoList, transactionsHistory ->
            if (onStreetParkInfoList.isEmpty() || transactionsHistory == null || transactionsHistory.items.isEmpty()) {
                // Returning early skips the reverse-geocode call whenever there is nothing to
                // match.
                return@combine null
            }

            findRecentParkingTransaction(transactionsHistory, onStreetParkInfoList)
        }.catch { emit(null) }
    }

    /**
     * Returns null unless a match is found and its coordinates, district and street are all
     * present.
     */
    internal suspend fun findRecentParkingTransaction(
        parkingTransactionsHistory: PageEntity<List<ParkingTransactionModel>>,
        parkingTileFeatures: List<ParkingTileQueryModel>
    ): ParkingAcceleratorModel? {
        // Takes the first transaction in the page's own order whose on-street park id equals a
        // tile feature's id. For example, tile id 42 matches a transaction whose id is 42L.
        val parkingTransaction = parkingTransactionsHistory.items.firstOrNull { model ->
            parkingTileFeatures.any { tileModel ->
                val onStreetParkInfo = model.session?.parkingLocation?.onStreetParkInfo
                // The tile id is widened to Long before comparison; transactions without an
                // on-street location never match.
                onStreetParkInfo != null && tileModel.onStreetParkId.toLong() == onStreetParkInfo.onStreetParkId
            }
        }

        if (parkingTransaction == null) {
            return null
        }

        val coordinates = parkingTransaction.session?.parkingLocation?.coordinates
        val address = getAddress(coordinates)

        val neighborhood = address?.district
        val street = address?.street

        return if (coordinates != null && neighborhood != null && street != null) {
            ParkingAcceleratorModel(
                coordinates = coordinates,
                district = neighborhood,
                streetName = street
            )
        } else {
            null
        }
    }

    @Suppress("SwallowedException")
    internal fun getElectricAccelerator(
        coordinates: CoordinatesModel,
        digitalService: DigitalServiceModel?,
        interval: Int
    ): Flow<ElectricAcceleratorModel?> {
        // No charging service means no network calls; a single null fills the electric slot.
        if (digitalService == null) {
            return flowOf(null)
        }

        // Searches a 50-metre radius with full station details. Missing profiles yield an empty
        // profile id list. Transactions are kept only if their location id appears among the
        // station cards. Only the first transaction per location is used, and a missing street
        // becomes an empty string.
        return combine(
            eChargingManager.getNearbyStations(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                radiusDistance = DEFAULT_NEAR_ME_RADIUS,
                distanceUnit = LBDistanceUnit.UNIT_METERS,
                isFull = true,
            ),
            eChargingManager.getTransactionsHistory(
                profileIdList = digitalService.availableProfiles?.map { it.profileId }
                    ?: emptyList(),
                fromDate = Calendar
                    .getInstance(timezoneUtc)
                    .getDateFromDaysBack(interval),
                toDate = Date().time,
            )
        ) { nearbyStationsList, transactionsHistory ->

            val filteredTransactions = transactionsHistory.items.filter { model ->
                nearbyStationsList.cards?.any { station -> model.location?.id == station.locationId }
                    ?: false
            }

            // Pairs each distinct-location transaction with the nearby-station card that has the
            // same location id.
            filteredTransactions.distinctBy { model -> model.location?.id }
                .mapNotNull { transaction ->
                    nearbyStationsList.cards
                        ?.firstOrNull { station -> transaction.location?.id == station.locationId }
                        ?.let { location ->
                            ElectricAcceleratorItemModel(
                                coordinates = location.coordinatesModel,
                                streetName = transaction.location?.address?.street ?: "",
                                availability = location.availability.info
                            )
                        }
                }
        }.map { list ->
            if (list.isNullOrEmpty()) {
                // An empty match list leaves the electric slot null rather than holding an empty
                // model.
                null
            } else {
                // At most three items are kept. For example, five matched locations produce three
                // items, in transaction order.
                ElectricAcceleratorModel(list.take(DEFAULT_ACCELERATOR_LIST_SIZE))
            }
        }.catch { emit(null) }
    }

    /**
     * Only the first reverse-geocode emission is used. firstOrNull returns null if that flow
     * completes without emitting.
     */
    private suspend fun getAddress(coordinates: CoordinatesModel?): ReverseGeocodeModel? {
        if (coordinates == null) return null

        return geocodeManager.reverseGeocodeAddressByCoordinates(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        ).firstOrNull()
    }

    /**
     * Finds the first priority entry for the service type and uses its interval, or 15 days if
     * there is none. For example, a list holding only parking with interval 7 gives parking 7 and
     * electric 15.
     */
    internal fun List<PriorityModel>.getInterval(
        serviceTypeId: Int
    ): Int {
        return find { it.serviceTypeId == serviceTypeId }?.interval
            ?: DEFAULT_TRANSACTIONS_DAYS_TO_FETCH
    }

    companion object {
        private const val DEFAULT_TRANSACTIONS_DAYS_TO_FETCH = 15
        /**
         * Measured in metres, matching the unit passed with it.
         */
        private const val DEFAULT_NEAR_ME_RADIUS = 50.0
        private const val DEFAULT_ACCELERATOR_LIST_SIZE = 3
    }
}
