/*
 * Exposes geocoding and device-location operations as a thin facade. Each public method forwards
 * its arguments unchanged to one injected use case and returns that use case's Flow as is, with no
 * caching, mapping or error handling added. The methods share no state, so they can be called in
 * any order. The only logic of its own is the set of default search parameters in the companion
 * object.
 */
package com.dorsafen.talrezo.mapsdk.application.manager

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.LookupLocationByIdUseCase
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.SearchAddressUseCase
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetCurrentSpeedUseCase
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetMyCurrentLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The constructor is internal, so code outside this module gets instances only through injection,
 * which supplies the five use cases.
 */
class GeocodeManager @Inject internal constructor(
    private val getAddressFromCoordinatesUseCase: GetAddressFromCoordinatesUseCase,
    private val searchAddressUseCase: SearchAddressUseCase,
    private val lookupLocationByIdUseCase: LookupLocationByIdUseCase,
    private val getMyCurrentLocationUseCase: GetMyCurrentLocationUseCase,
    private val getCurrentSpeedUseCase: GetCurrentSpeedUseCase
) {

    fun reverseGeocodeAddressByCoordinates(
        latitude: Double,
        longitude: Double
    ): Flow<ReverseGeocodeModel> {
        return getAddressFromCoordinatesUseCase.execute(latitude, longitude)
    }

    /**
     * Omitted arguments fall back to the companion defaults, and coordinates stay null. For
     * example, searchAddress(q) searches with limit 20, country code PRT and threshold 300L.
     */
    fun searchAddress(
        query: String,
        coordinates: CoordinatesModel? = null,
        limit: Int = DEFAULT_LIMIT,
        countryCode: String = DEFAULT_COUNTRY_CODE,
        searchThreshold: Long = DEFAULT_SEARCH_THRESHOLD
    ): Flow<List<AutocompleteGeocodeModel>> {
        return searchAddressUseCase.execute(
            query = query,
            coordinates = coordinates,
            limit = limit,
            countryCode = countryCode,
            searchThreshold = searchThreshold
        )
    }

    fun performLookupByLocationId(locationId: String): Flow<LookupGeocodeModel> {
        return lookupLocationByIdUseCase.execute(locationId)
    }

    fun getMyCurrentLocation(): Flow<CoordinatesModel> {
        return getMyCurrentLocationUseCase.execute()
    }

    /**
     * The emitted speed is nullable, so collectors must handle emissions that carry no value.
     */
    fun getCurrentSpeed(): Flow<Float?> {
        return getCurrentSpeedUseCase.execute()
    }

    companion object {
        const val DEFAULT_COUNTRY_CODE = "PRT"
        const val DEFAULT_LIMIT = 20
        const val DEFAULT_SEARCH_THRESHOLD = 300L
    }

}
