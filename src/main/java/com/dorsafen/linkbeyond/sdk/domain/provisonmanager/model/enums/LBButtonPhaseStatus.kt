/*
 * Fifteen serializable phase constants: the step statuses without CLOSED, plus ALL and WAIT, in
 * another order.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBButtonPhaseStatus : Serializable {
    ALL, INIT, ABORTED, WAIT, CANCEL, CANCELED, START, NOT_STARTED, ACTIVE, TERMINATED, EXPIRED, PAY, PENDING_PAY, PENDING_ACTIVE, PENDING_TERMINATE
}
