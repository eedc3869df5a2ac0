/*
 * Serializable digital account states, where isActive is true only for ACTIVE and never for
 * PENDING or UNUSED.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class DigitalAccountStatus: Serializable {
    ACTIVE,
    PENDING,
    UNUSED,
    INACTIVE;

    val isActive: Boolean
        get() = this == ACTIVE
}
