/*
 * Status of an identifier, where each constant's value equals its own name.
 */
package com.dorsafen.talrezo.multiservices.domain.account.model

import java.io.Serializable

enum class IdentifierStatusEntity(val value: String) : Serializable {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE");

    fun isInactive(): Boolean {
        return this == INACTIVE
    }
}
