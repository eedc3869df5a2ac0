/*
 * Lists fourteen step states as plain constants; the enum itself defines no transitions or
 * ordering between them.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision

enum class ECActivityStepStatus {
    INIT,
    ABORTED,
    CANCEL,
    CANCELED,
    START,
    NOT_STARTED,
    ACTIVE,
    TERMINATED,
    EXPIRED,
    CLOSED,
    PAY,
    PENDING_PAY,
    PENDING_TERMINATE,
    PENDING_ACTIVE
}
