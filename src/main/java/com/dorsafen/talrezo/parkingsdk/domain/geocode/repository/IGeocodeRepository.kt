/*
 * Contract for turning coordinates into a reverse-geocoded address, emitted as a Flow by
 * implementations.
 */
package com.dorsafen.talrezo.parkingsdk.domain.geocode.repository

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel

import kotlinx.coroutines.flow.Flow

interface IGeocodeRepository {
    fun getAddressFromCoordinates(latitude: Double, longitude: Double): Flow<ReverseGeocodeModel>
}
