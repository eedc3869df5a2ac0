/*
 * Declares two flows, a speed and a set of coordinates, whose values may be null.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.repository

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import kotlinx.coroutines.flow.Flow

interface ILocationRepository {
    val currentSpeed: Flow<Float?>
    val myCurrentLocation: Flow<CoordinatesModel?>
}
