/*
 * Wraps the map SDK's geocode manager so reverse geocoding goes through one injectable class; the
 * coordinates are passed on unchanged and its Flow is returned as is.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.provider

import com.dorsafen.talrezo.mapsdk.application.MapSdkApi
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GeocodeProvider @Inject constructor(
    private val mapSdkApi: MapSdkApi,
) {
    fun reverseGeocodeAddressByCoordinates(
        latitude: Double,
        longitude: Double,
    ): Flow<ReverseGeocodeModel> {
        return mapSdkApi.geocodeManager
            .reverseGeocodeAddressByCoordinates(latitude, longitude)
    }
}
