/*
 * Serializable enum of four reader states: binding, bound, unbinding, unbound.
 */
package com.dorsafen.talrezo.tipsdk.models.reader

import java.io.Serializable

enum class CardReaderStatus: Serializable {
    BINDING,
    BOUND,
    UNBINDING,
    UNBOUND
}
