/*
 * Converts VersionRoomEntity to LBVersion and back, copying date and status unchanged.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VersionRoomEntity

internal fun VersionRoomEntity.mapToLBVersion() =
    LBVersion(
        date = date,
        status = status
    )

/**
 * The id comes from the caller and is the only value not held in LBVersion; mapToLBVersion drops
 * it on read.
 */
internal fun LBVersion.mapToVersionRoomEntity(id: String) =
    VersionRoomEntity(
        id = id,
        date = date,
        status = status
    )
