/*
 * Six serializable button kinds, each serialized by its constant name.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBButtonType : Serializable {
    INFO, STATUS, MAP, ACCESS, VOUCHER, EXTEND
}
