package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageLabelSetting
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageSettings
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageType
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.LanguageApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.LanguageLabelSettingApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.LanguageSettingsApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.LanguageTypeApiResponse

/**
 * Extension function to map list of raw [LanguageApiResponse] as [LBLanguage]
 */
internal fun List<LanguageApiResponse>.mapToLBLanguageList(): List<LBLanguage> =
    map { it.mapToLBLanguage() }

/**
 * Extension function to map raw [LanguageApiResponse] as [LBLanguage]
 */
internal fun LanguageApiResponse.mapToLBLanguage(): LBLanguage =
    LBLanguage(
        name = name,
        code = code,
        typeList = typeList?.mapToLBLanguageTypeList(),
        settings = settings?.mapToLBLanguageSettings()
    )

/**
 * Extension function to map list of raw [LanguageTypeApiResponse] as [LBLanguageType]
 */
internal fun List<LanguageTypeApiResponse>.mapToLBLanguageTypeList(): List<LBLanguageType> =
    map { it.mapToLBLanguageType() }

/**
 * Extension function to map raw [LanguageTypeApiResponse] as [LBLanguageType]
 */
internal fun LanguageTypeApiResponse.mapToLBLanguageType(): LBLanguageType =
    LBLanguageType(name = name)

/**
 * Extension function to map raw [LanguageSettingsApiResponse] as [LBLanguageSettings]
 */
internal fun LanguageSettingsApiResponse.mapToLBLanguageSettings(): LBLanguageSettings =
    LBLanguageSettings(
        labelSetting = labelSetting.mapToLBLanguageLabelSetting(),
        contentSetting = contentSetting.mapToLBLanguageLabelSetting(),
        voiceSetting = voiceSetting.mapToLBLanguageLabelSetting(),
    )

/**
 * Extension function to map raw [LanguageLabelSettingApiResponse] as [LBLanguageLabelSetting]
 */
internal fun LanguageLabelSettingApiResponse.mapToLBLanguageLabelSetting(): LBLanguageLabelSetting =
    LBLanguageLabelSetting(title = title, description = description)
