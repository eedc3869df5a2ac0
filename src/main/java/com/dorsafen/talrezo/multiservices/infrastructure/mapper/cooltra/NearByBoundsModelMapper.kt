/*
 * Converts the near-me bounds model into the module's own NearByBoundsModel. It rebuilds each
 * corner as a fresh CoordinatesModel from its latitude and longitude.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.cooltra

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeBoundsModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByBoundsModel
import javax.inject.Inject

internal class NearByBoundsModelMapper @Inject constructor() {

    /**
     * The south-west and north-east corners keep their roles, so the output box spans the same
     * area as the input; values pass through unchanged.
     */
    fun mapToNearMeBoundModel(nearMeBoundsModel: NearMeBoundsModel): NearByBoundsModel {
        return NearByBoundsModel(
            southWestBound = CoordinatesModel(
                latitude = nearMeBoundsModel.southWestBound.latitude,
                longitude = nearMeBoundsModel.southWestBound.longitude
            ),
            northEastBound = CoordinatesModel(
                latitude = nearMeBoundsModel.northEastBound.latitude,
                longitude = nearMeBoundsModel.northEastBound.longitude
            )
        )
    }
}
