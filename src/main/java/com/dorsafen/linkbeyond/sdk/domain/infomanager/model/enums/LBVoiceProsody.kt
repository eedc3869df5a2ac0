/*
 * Three prosody levels; the declaration order LOW, MEDIUM, HIGH also fixes compareTo order.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBVoiceProsody: Serializable {
    LOW,
    MEDIUM,
    HIGH
}
