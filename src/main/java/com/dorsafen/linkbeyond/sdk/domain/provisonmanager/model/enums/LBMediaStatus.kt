/*
 * Four serializable constants: neither, activation only, termination only, or both.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBMediaStatus : Serializable {
    NONE, ACTIVATION_ONLY, TERMINATION_ONLY, BOTH
}
