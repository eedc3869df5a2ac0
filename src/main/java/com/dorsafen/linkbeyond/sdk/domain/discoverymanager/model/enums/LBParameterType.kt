/*
 * Parameter kinds DURATION, USAGE and OTHER; each serializes by its constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums

import java.io.Serializable

enum class LBParameterType : Serializable {
    DURATION, USAGE, OTHER
}
