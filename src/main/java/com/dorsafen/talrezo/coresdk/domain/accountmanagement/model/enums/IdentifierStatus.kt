/*
 * Serializable identifier status with exactly two values, ACTIVE and INACTIVE.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class IdentifierStatus: Serializable {
    ACTIVE, INACTIVE
}
