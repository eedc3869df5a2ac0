/*
 * Turns the repository's location flow into a flow of non-null coordinates and ends it with a
 * domain exception when no location is available or permission is missing.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.location.exception.LocationNotFoundException
import com.dorsafen.talrezo.mapsdk.domain.location.exception.MissingLocationPermissionException
import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetMyCurrentLocationUseCase @Inject constructor(
    private val locationRepository: ILocationRepository,
) {

    fun execute(): Flow<CoordinatesModel> {
        return locationRepository
            .myCurrentLocation
            .map {
                // A null value throws LocationNotFoundException, and the catch below rethrows that
                // unchanged. The catch also sees errors from this map, and it turns only a
                // SecurityException into MissingLocationPermissionException.
                it ?: throw LocationNotFoundException()
            }
            .catch { e ->
                throw if (e is SecurityException) MissingLocationPermissionException() else e
            }
    }
}
