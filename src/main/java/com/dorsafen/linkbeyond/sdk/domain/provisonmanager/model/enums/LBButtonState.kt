/*
 * Three serializable button states: enabled, disabled or invisible.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBButtonState : Serializable {
    ENABLED, DISABLED, INVISIBLE
}
