/*
 * Three ways a time validity may end, serialized by constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBTimeValidityEnd : Serializable {
    DURATION, CALENDER, NOT_APPLICABLE
}
