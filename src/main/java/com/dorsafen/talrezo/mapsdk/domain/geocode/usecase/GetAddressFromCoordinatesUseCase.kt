/*
 * Exposes reverse geocoding as an injectable use case that passes the coordinates through to the
 * repository and runs the repository's flow on an injected dispatcher.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GetAddressFromCoordinatesUseCase @Inject constructor(
    private val repository: IGeocodeRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        latitude: Double,
        longitude: Double
    ): Flow<ReverseGeocodeModel> {
        // flowOn changes only the upstream context, so collectors still receive results in their
        // own context.
        return repository.getAddressFromCoordinates(
            latitude = latitude,
            longitude = longitude
        ).flowOn(dispatcher)
    }
}
