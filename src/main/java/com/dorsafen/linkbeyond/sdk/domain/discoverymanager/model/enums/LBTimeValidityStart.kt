/*
 * Three ways a time validity may start, serialized by constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBTimeValidityStart : Serializable {
    INSTANT, CURRENT, EDITABLE
}
