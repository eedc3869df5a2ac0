/*
 * Lifecycle states of an active service. Gson picks each constant by its exact name.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response.activeservice

enum class ECActivityStatusApiResponse {
    ACTIVE,
    CANCEL,
    START,
    TERMINATED,
    EXPIRED,
    PAY,
    PENDING_PAY,
    PENDING_ACTIVE,
    PENDING_TERMINATE,
}
