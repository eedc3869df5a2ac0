/*
 * Wraps three HERE REST services as cold flows that each emit a single response: reverse
 * geocoding, free-text address search and lookup by location id. Every request sends the injected
 * API key and the fixed language list. Every flow passes failures through the network throwable
 * mapper via mapThrowable. The services are injected as dagger Lazy and resolved with get() inside
 * the flow, so a service is first obtained when one of its flows is collected.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.infrastructure.common.HereServiceNetworkThrowableMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereGeocoderService
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereLookupService
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereReverseGeocodeService
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.HereResponseApiResponse
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.ItemsApiResponse
import com.dorsafen.talrezo.mapsdk.infrastructure.di.HereApiKey
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow

/**
 * %s uses each Double's toString, so 38.7 and -9.1 become "38.7,-9.1".
 */
private const val SEARCH_HERE_COORDINATES_FORMAT = "%s,%s"

internal class HereRemoteProvider @Inject constructor(
    @HereApiKey private val hereApiKey: String,
    private val hereReverseGeocodeService: Lazy<HereReverseGeocodeService>,
    private val geocoderService: Lazy<HereGeocoderService>,
    private val lookupService: Lazy<HereLookupService>,
    private val hereServiceNetworkThrowableMapper: HereServiceNetworkThrowableMapper
) {

    fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double,
    ): Flow<HereResponseApiResponse> = flow {
        val hereService = hereReverseGeocodeService.get()

        val coordinates = SEARCH_HERE_COORDINATES_FORMAT.format(latitude, longitude)

        // A limit of 1 asks for only the closest address for the point.
        emit(
            hereService.getReverseGeocodeFromCoordinates(
                apiKey = hereApiKey,
                coordinates = coordinates,
                limit = 1,
                languages = LANGUAGES
            )
        )
    }.mapThrowable(hereServiceNetworkThrowableMapper)

    /**
     * searchThreshold goes to debounce as milliseconds, and the error mapping is applied after
     * debounce, so it also covers errors passing through it.
     */
    fun searchAddress(
        query: String,
        coordinates: CoordinatesModel?,
        limit: Int,
        countryCode: String,
        searchThreshold: Long
    ): Flow<HereResponseApiResponse> =
        flow {
            val geocoderService = geocoderService.get()

            // With no coordinates, currentPosition is sent as null and the search is not biased to
            // a position.
            val clientCoordinates = coordinates
                ?.let { SEARCH_HERE_COORDINATES_FORMAT.format(it.latitude, it.longitude) }

            emit(
                geocoderService.searchAddress(
                    apiKey = hereApiKey,
                    query = query,
                    currentPosition = clientCoordinates,
                    limit = limit,
                    countryCode = countryCode,
                    languages = LANGUAGES
                )
            )
        }
            .debounce(searchThreshold)
            .mapThrowable(hereServiceNetworkThrowableMapper)

    /**
     * Resolves a location id, such as one taken from a search result item, into full item details
     * using the lookup service.
     */
    fun performLookupByLocationId(
        locationId: String
    ): Flow<ItemsApiResponse> =
        flow {
            val service = lookupService.get()

            emit(
                service.performLookupByLocationId(
                    apiKey = hereApiKey,
                    locationId = locationId,
                    languages = LANGUAGES
                )
            )
        }.mapThrowable(hereServiceNetworkThrowableMapper)

    companion object {
        // The single language requested by all three calls, so the responses are asked for in
        // European Portuguese.
        val LANGUAGES = arrayOf("pt-PT")
    }
}
