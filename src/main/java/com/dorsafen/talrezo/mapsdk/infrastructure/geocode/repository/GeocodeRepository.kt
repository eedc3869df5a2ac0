/*
 * Turns coordinates, text queries and location ids into domain geocode models by delegating to two
 * remote providers and converting their emissions with a dedicated mapper per operation. Reverse
 * geocoding picks a provider on each call: the platform Geocoder when available, otherwise
 * hereRemoteProvider. Search and lookup always go to hereRemoteProvider. Every method returns the
 * provider's Flow with a mapping step attached, so nothing runs until it is collected.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.repository

import android.location.Geocoder
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.AutocompleteGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.LookupGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.ReverseGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.GeocoderRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.HereRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class GeocodeRepository @Inject constructor(
    private val geocoderRemoteProvider: GeocoderRemoteProvider,
    private val hereRemoteProvider: HereRemoteProvider,
    private val reverseGeocodeModelMapper: ReverseGeocodeModelMapper,
    private val autocompleteGeocodeModelMapper: AutocompleteGeocodeModelMapper,
    private val lookupGeocodeModelMapper: LookupGeocodeModelMapper
) : IGeocodeRepository {

    override fun getAddressFromCoordinates(latitude: Double, longitude: Double): Flow<ReverseGeocodeModel> =
        if (Geocoder.isPresent()) {
            // The mapper also receives the requested latitude and longitude, and mapNotNull drops
            // emissions it maps to null, so this flow can complete without emitting.
            geocoderRemoteProvider.getAddressFromCoordinates(latitude, longitude).mapNotNull { address ->
                reverseGeocodeModelMapper.mapGeocoderResponseToReverseGeocodeModel(address, latitude, longitude)
            }
        } else {
            // Only the provider response reaches this mapper, and null results are dropped in the
            // same way.
            hereRemoteProvider.getAddressFromCoordinates(latitude, longitude).mapNotNull { address ->
                reverseGeocodeModelMapper.mapToGeocodeModel(address)
            }
        }

    override fun searchAddress(
        query: String,
        coordinates: CoordinatesModel?,
        limit: Int,
        countryCode: String,
        searchThreshold: Long
    ): Flow<List<AutocompleteGeocodeModel>> = hereRemoteProvider.searchAddress(
        query,
        coordinates,
        limit,
        countryCode,
        searchThreshold,
    ).map { addresses ->
        autocompleteGeocodeModelMapper.mapToAutocompleteGeocodeModel(addresses)
    }

    override fun performLookupByLocationId(locationId: String): Flow<LookupGeocodeModel> =
        hereRemoteProvider.performLookupByLocationId(locationId).map { lookupGeocode ->
            lookupGeocodeModelMapper.mapToLookupGeocodeModel(lookupGeocode)
        }
}
