/*
 * Converts a language configuration between its domain and Room forms by passing its label,
 * content and voice lists to the list converters in LanguageMapper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.language

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageConfigurationRoomEntity

internal fun LanguageConfigurationRoomEntity.mapToLBLanguageConfiguration() =
    LBLanguageConfiguration(
        labelLanguageList.mapToLBLanguageList(),
        contentLanguageList.mapToLBLanguageList(),
        voiceLanguageList.mapToLBLanguageList()
    )

/**
 * The three lists are passed in label, content, voice order, and the id exists only on the entity
 * side.
 */
internal fun LBLanguageConfiguration.mapToLanguageConfigurationRoomEntity(
    id: String
) =
    LanguageConfigurationRoomEntity(
        id,
        labelLanguageList.mapToLanguageRoomEntityList(),
        contentLanguageList.mapToLanguageRoomEntityList(),
        voiceLanguageList.mapToLanguageRoomEntityList()
    )
