/*
 * Returns fixed coordinates as a LocationEntity without reading or computing anything.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.usecase

import com.dorsafen.talrezo.mapsdk.domain.location.model.LocationEntity
import javax.inject.Inject

class GetPortugalMapCenterUseCase @Inject constructor() {

    suspend fun execute(): LocationEntity {
        // The arguments go longitude first and latitude second, so a swap would silently misplace
        // the center.
        return LocationEntity(
            PORTUGAL_LONGITUDE,
            PORTUGAL_LATITUDE
        )
    }

    companion object {
        const val PORTUGAL_LATITUDE = 39.399872
        const val PORTUGAL_LONGITUDE = -8.224454
    }
}
