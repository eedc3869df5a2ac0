package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.texttospeech.TextToSpeechApiResponse

/**
 * Extension function to map raw [TextToSpeechApiResponse] as [LBTextToSpeech]
 */
internal fun TextToSpeechApiResponse.mapToLBTextToSpeech(): LBTextToSpeech =
    LBTextToSpeech(
        audioBase64 = audioBase64
    )
