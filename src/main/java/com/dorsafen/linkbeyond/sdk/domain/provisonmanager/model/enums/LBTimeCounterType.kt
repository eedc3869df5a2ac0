/*
 * Three serializable counter directions: counting up, counting down, or holding still.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBTimeCounterType : Serializable {
    INCREASE,
    DECREASE,
    STATIC
}
