/*
 * Reduces a near-me fence polygon to a pair of south-west and north-east corners.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPolygon
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeBoundsModel
import javax.inject.Inject

class NearMeBoundsModelMapper @Inject constructor() {

    /**
     * Vertex 0 is taken as south-west and vertex 2 as north-east, which are opposite corners when
     * the fence is a rectangle listed around its edge, e.g. SW, SE, NE, NW; with fewer than three
     * vertices this throws.
     */
    fun mapToNearMeBoundModel(fence: LBGeoPolygon): NearMeBoundsModel = NearMeBoundsModel(
        southWestBound = CoordinatesModel(
            latitude = fence.coordinates.first().latitude,
            longitude = fence.coordinates.first().longitude
        ),
        northEastBound = CoordinatesModel(
            latitude = fence.coordinates[2].latitude,
            longitude = fence.coordinates[2].longitude
        )
    )
}
