/*
 * Serializable profile types, with exactly two values: primary and secondary.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class ProfileType: Serializable {
    PRIMARY_PROFILE,
    SECONDARY_PROFILE
}
