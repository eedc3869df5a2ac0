/*
 * Converts languages, with their nested types and settings, between the domain LB* models and Room
 * entities, with one function per type and direction. The list functions map element by element,
 * so order is kept and an empty list gives an empty list. The single-object functions call down to
 * the converters for their nested fields.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.language

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageLabelSetting
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageSettings
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageLabelSettingRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageSettingsRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageTypeRoomEntity

internal fun List<LanguageRoomEntity>.mapToLBLanguageList() =
    map { it.mapToLBLanguage() }

/**
 * typeList and settings are optional: a null in either stays null and does not become an empty
 * list or default settings.
 */
internal fun LanguageRoomEntity.mapToLBLanguage() =
    LBLanguage(
        name,
        code,
        typeList?.mapToLBLanguageTypeList(),
        settings?.mapToLBLanguageSettings()
    )

/**
 * All three settings are required, and each one goes through the same label-setting converter
 * because they share one type.
 */
internal fun LanguageSettingsRoomEntity.mapToLBLanguageSettings() =
    LBLanguageSettings(
        labelSetting.mapToLBLanguageLabelSetting(),
        contentSetting.mapToLBLanguageLabelSetting(),
        voiceSetting.mapToLBLanguageLabelSetting(),
    )

internal fun LanguageLabelSettingRoomEntity.mapToLBLanguageLabelSetting() =
    LBLanguageLabelSetting(
        title,
        description
    )

internal fun List<LanguageTypeRoomEntity>.mapToLBLanguageTypeList() =
    map { it.mapToLBLanguageType() }

internal fun LanguageTypeRoomEntity.mapToLBLanguageType() =
    LBLanguageType(name)

internal fun List<LBLanguage>.mapToLanguageRoomEntityList() =
    map { it.mapToLanguageRoomEntity() }

/**
 * This call uses named arguments, unlike the positional calls elsewhere, so it does not depend on
 * LanguageRoomEntity's parameter order.
 */
internal fun LBLanguage.mapToLanguageRoomEntity() =
    LanguageRoomEntity(
        name = name,
        code = code,
        typeList = typeList?.mapToLanguageTypeRoomEntity(),
        settings = settings?.mapToLanguageSettingsRoomEntity()
    )

/**
 * Shares its name with the single-item converter below, and the receiver type decides which one
 * runs.
 */
internal fun List<LBLanguageType>.mapToLanguageTypeRoomEntity() =
    map { it.mapToLanguageTypeRoomEntity() }

internal fun LBLanguageType.mapToLanguageTypeRoomEntity() =
    LanguageTypeRoomEntity(name)

internal fun LBLanguageSettings.mapToLanguageSettingsRoomEntity() =
    LanguageSettingsRoomEntity(
        labelSetting.mapToLanguageLabelSettingRoomEntity(),
        contentSetting.mapToLanguageLabelSettingRoomEntity(),
        voiceSetting.mapToLanguageLabelSettingRoomEntity()
    )

internal fun LBLanguageLabelSetting.mapToLanguageLabelSettingRoomEntity() =
    LanguageLabelSettingRoomEntity(
        title,
        description
    )
