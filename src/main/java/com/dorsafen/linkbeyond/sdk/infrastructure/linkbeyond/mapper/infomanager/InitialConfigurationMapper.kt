package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBInitialConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.InitApiResponse

/**
 * Extension function to map raw [InitApiResponse] as [LBInitialConfiguration]
 */
internal fun InitApiResponse.mapToLBInitialConfiguration(): LBInitialConfiguration =
    LBInitialConfiguration(
        labelLanguageDefault = labelLanguageDefault,
        contentLanguageDefault = contentLanguageDefault,
        voiceLanguageDefault = voiceLanguageDefault,
        languageConfiguration = LBLanguageConfiguration(
            labelLanguageList = labelLanguageList.mapToLBLanguageList(),
            contentLanguageList = contentLanguageList.mapToLBLanguageList(),
            voiceLanguageList = voiceLanguageList.mapToLBLanguageList(),
        ),
        primaryColor = primaryColor?.mapToLBColor()
    )
