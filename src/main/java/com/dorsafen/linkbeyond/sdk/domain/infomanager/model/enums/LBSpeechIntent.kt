/*
 * Fifteen speech intents; inserting entries shifts the ordinals of every constant after them.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

// Speech intent enumeration
enum class LBSpeechIntent: Serializable {
    LIST,
    CURRENT,
    NEXT,
    PREVIOUS,
    DETAIL,
    SELECT,
    YES,
    NO,
    READY,
    SET,
    CHANGE,
    EXTEND,
    REPEAT,
    FALLBACK,
    RESET,
}
