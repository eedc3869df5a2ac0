package com.dorsafen.talrezo.multiservices.infrastructure.mapper.cooltra

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeBoundsModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByBoundsModel
import javax.inject.Inject

internal class NearByBoundsModelMapper @Inject constructor() {

    /**
     * Copies both corners, renaming latitude/longitude to lat/lng. Corners are neither checked nor
     * reordered, so they are carried over exactly as received.
     */
    fun mapToNearMeBoundModel(nearMeBoundsModel: NearMeBoundsModel): NearByBoundsModel {
        return NearByBoundsModel(
            southWestBound = CoordinatesModel(
                lat = nearMeBoundsModel.southWestBound.latitude,
                lng = nearMeBoundsModel.southWestBound.longitude
            ),
            northEastBound = CoordinatesModel(
                lat = nearMeBoundsModel.northEastBound.latitude,
                lng = nearMeBoundsModel.northEastBound.longitude
            )
        )
    }
}
