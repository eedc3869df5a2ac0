/*
 * Three authentication types; Serializable lets values be Java-serialized with their holders.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums

import java.io.Serializable

enum class LBAuthenticationType: Serializable {
    NONE,
    BASIC,
    API_KEYS
}
