/*
 * Lists the status values that ActiveScooterModel can carry for a scooter activity.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

enum class ActiveScooterStatus {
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
