package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice

/**
 * An activity's status as the API sends it; ActivityStatusMapper matches it to ActivityStatusEnum
 * by name.
 */
enum class ActivityStatusApiResponse {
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
