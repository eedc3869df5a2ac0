/*
 * Eight speech contexts; all but BROWSE and CONFIRM share a name with an LBSpeechIntent value.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

// Speech context enumeration
enum class LBSpeechContext: Serializable {
    LIST,
    BROWSE,
    SELECT,
    CONFIRM,
    SET,
    CHANGE,
    READY,
    EXTEND
}
