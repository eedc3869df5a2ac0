/*
 * Serializable sort keys for secondary accounts, either by date or by alias.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class SecondaryAccountFieldOrder: Serializable {
    DATE,
    ALIAS
}
