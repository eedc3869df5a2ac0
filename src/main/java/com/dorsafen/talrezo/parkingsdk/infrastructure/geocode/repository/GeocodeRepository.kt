/*
 * Implements IGeocodeRepository by handing coordinate lookups to GeocodeProvider, so callers of
 * the domain interface reach the map SDK's reverse geocoding through it.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.repository

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.parkingsdk.domain.geocode.repository.IGeocodeRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.mapper.GeocodeSearchMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.provider.GeocodeProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GeocodeRepository @Inject constructor(
    private val geocodeProvider: GeocodeProvider,
    private val geocodeSearchMapper: GeocodeSearchMapper,
) : IGeocodeRepository {
    override fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double,
    ): Flow<ReverseGeocodeModel> {
        // Returns the provider's ReverseGeocodeModel flow directly, with no mapping or error
        // handling added at this layer.
        return geocodeProvider.reverseGeocodeAddressByCoordinates(latitude, longitude)
    }
}
