/*
 * Serializable additive states, with a pending-cancel stage kept separate from plain pending.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class AdditiveStatus: Serializable {
    HIDDEN, PENDING, PENDING_CANCEL, ACTIVE
}
