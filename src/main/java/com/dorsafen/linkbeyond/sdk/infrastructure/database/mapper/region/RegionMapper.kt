package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.region

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region.RegionRoomEntity

/**
 * Region mapper
 *
 * Methods to map region from database entities to models and vice versa
 */
@Suppress("FunctionName")

internal fun RegionRoomEntity.mapToLBRegion(): LBRegion {
    // The id is not carried into LBRegion, so mapping back requires the caller to supply one.
    return LBRegion(
        name = name,
        imageUrl = imageUrl
    )
}

/**
 * LBRegion holds no id, so the caller provides it here; a round trip keeps the id only if the same
 * value is passed back.
 */
fun LBRegion.mapToRegionRoomEntity(id: String): RegionRoomEntity {
    return RegionRoomEntity(
        id = id,
        name = name,
        imageUrl = imageUrl
    )
}
