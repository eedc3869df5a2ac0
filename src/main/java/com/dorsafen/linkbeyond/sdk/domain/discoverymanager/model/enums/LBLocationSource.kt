/*
 * Marks a location source as STATIC or DYNAMIC; Java serialization keeps names.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBLocationSource : Serializable {
    STATIC, DYNAMIC
}
