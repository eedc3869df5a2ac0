package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBColor
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.ColorApiResponse

/**
 * Extension function to map raw [ColorApiResponse] as [LBColor]
 */
internal fun ColorApiResponse.mapToLBColor(): LBColor =
    LBColor(
        main = main,
        contrast = contrast
    )
