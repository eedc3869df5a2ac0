/*
 * Converts a near-me result into a NearByModel. Scooter locations are passed along as they are,
 * and bounds are delegated to NearByBoundsModelMapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.cooltra

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import javax.inject.Inject

internal class NearByModelMapper @Inject constructor(
    private val nearByBoundsModelMapper: NearByBoundsModelMapper
) {

    fun mapToNearByModel(nearMeModel: NearMeModel): NearByModel {
        return NearByModel(
            scooterLocations = nearMeModel.locations,
            bounds = nearMeModel.bounds?.let {
                // Runs only when the input has bounds; when bounds are null, the result's bounds
                // stay null instead of being replaced with a default box.
                nearByBoundsModelMapper.mapToNearMeBoundModel(it)
            }
        )
    }
}
