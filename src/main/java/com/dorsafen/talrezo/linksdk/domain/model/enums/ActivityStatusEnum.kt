/*
 * Lists the eleven values that the status field of an activity can hold.
 */
package com.dorsafen.talrezo.linksdk.domain.model.enums

enum class ActivityStatusEnum {
    INIT,
    ACTIVE,
    CANCEL,
    START,
    TERMINATED,
    EXPIRED,
    PAY,
    PENDING_PAY,
    PENDING_ACTIVE,
    PENDING_TERMINATE,
    ABORTED
}
