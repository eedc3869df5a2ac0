/*
 * Two voice TTS choices, APP or CLOUD, serializable along with their holders.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBVoiceTTS: Serializable {
    APP,
    CLOUD
}
