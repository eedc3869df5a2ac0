/*
 * Declares the geocoding contract that the use cases call: it turns coordinates into an address, a
 * text query into a list of autocomplete suggestions, and a location id into a lookup result, each
 * delivered as a Flow.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.repository

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import kotlinx.coroutines.flow.Flow

internal interface IGeocodeRepository {

    fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double
    ): Flow<ReverseGeocodeModel>

    /**
     * Coordinates may be null, so a search can run with no position given.
     */
    fun searchAddress(
        query: String,
        coordinates: CoordinatesModel?,
        limit: Int,
        countryCode: String,
        searchThreshold: Long
    ): Flow<List<AutocompleteGeocodeModel>>

    fun performLookupByLocationId(
        locationId: String
    ): Flow<LookupGeocodeModel>
}
