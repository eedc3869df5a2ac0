/*
 * Four serializable trigger constants: plain activation and termination, and send-on variants of
 * each.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBTransactionTriggerType : Serializable {
    ACTIVATION, TERMINATION, SEND_ON_TERMINATION, SEND_ON_ACTIVATION
}
