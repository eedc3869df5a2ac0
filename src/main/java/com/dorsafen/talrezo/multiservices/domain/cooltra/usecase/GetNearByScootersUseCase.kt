/*
 * Forwards latitude, longitude and radius unchanged to the injected repository and returns its
 * flow as is, with no mapping or dispatcher change.
 */
package com.dorsafen.talrezo.multiservices.domain.cooltra.usecase

import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.repository.ICooltraRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNearByScootersUseCase @Inject constructor(
    private val cooltraRepository: ICooltraRepository
) {
    /**
     * Named arguments bind by parameter name, so reordering the repository's parameters cannot
     * silently swap latitude and longitude.
     */
    fun execute(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Flow<NearByModel> =
        cooltraRepository.getNearByScooters(
            latitude = latitude,
            longitude = longitude,
            radius = radius
        )
}
