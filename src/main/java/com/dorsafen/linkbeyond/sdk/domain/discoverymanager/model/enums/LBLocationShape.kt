/*
 * Two location shape values, POINT and AREA, serialized by constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBLocationShape : Serializable {
    POINT, AREA
}
