/*
 * Card visibility options; Java serialization stores each constant by name, so renaming breaks
 * saved data.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBCardVisibility : Serializable {
    SER_PLUS_VAR,

    SER_THEN_VAR,

    SER,

    TYP_THEN_SER_THEN_VAR,

    TYP_THEN_SER,

    TYP,

    VAR,

    NONE;
}
