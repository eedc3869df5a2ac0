/*
 * Fourteen serializable status constants; Java serialization writes each by name, so renaming one
 * breaks stored values.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums

import java.io.Serializable

enum class LBActivityStepStatus : Serializable {
    INIT, ABORTED, CANCEL, CANCELED, START, NOT_STARTED, ACTIVE, TERMINATED, EXPIRED, CLOSED, PAY, PENDING_PAY, PENDING_TERMINATE, PENDING_ACTIVE
}
