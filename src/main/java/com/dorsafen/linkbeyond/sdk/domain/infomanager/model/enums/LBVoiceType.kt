package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

/**
 * Three voice types, NUMBER, LETTER or NONE; Serializable for holder objects.
 */
enum class LBVoiceType: Serializable {
    NUMBER,
    LETTER,
    NONE
}
