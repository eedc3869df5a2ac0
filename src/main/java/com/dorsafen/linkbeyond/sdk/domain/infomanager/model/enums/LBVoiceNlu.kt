/*
 * Three voice NLU settings, including NONE; Serializable for Java serialization with holders.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBVoiceNlu: Serializable {
    DF_APP,
    DF_BACKEND,
    NONE
}
