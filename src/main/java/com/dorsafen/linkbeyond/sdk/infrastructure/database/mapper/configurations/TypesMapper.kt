/*
 * Copies id, icon, name and voiceName between TypeRoomEntity and LBType. Unlike the theme,
 * tutorial and version mappers, the id travels inside the model, so no id parameter is needed.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TypeRoomEntity

internal fun TypeRoomEntity.mapToLBType() = LBType(
    id = id,
    icon = icon,
    name = name,
    voiceName = voiceName,
)

internal fun LBType.mapToTypeRoomEntity() = TypeRoomEntity(
    id = id,
    icon = icon,
    name = name,
    voiceName = voiceName
)
