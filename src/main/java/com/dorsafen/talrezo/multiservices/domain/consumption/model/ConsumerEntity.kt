/*
 * Describes who consumed a service: an optional email and alias plus an account type. Boolean
 * flags are derived from that type, and a short display form is built from the alias.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import com.dorsafen.commons.core.kotlin.common.capitalized
import java.io.Serializable

data class ConsumerEntity(
    val email: String?,
    val alias: String?,
    val type: TransactionAccountType
): Serializable {
    val isOBU
        get() = type == TransactionAccountType.OBU
    val isPrimaryProfile
        get() = type == TransactionAccountType.PRIMARY_PROFILE
    val isSecondaryAccount get() = type == TransactionAccountType.SECONDARY_ACCOUNT
    val isSecondaryProfile get() = type == TransactionAccountType.SECONDARY_PROFILE
    val capitalizedAlias: String
        get() {
        // The alias is trimmed, lowercased and split on single spaces, and the capitalized() forms
        // of the first and last words are kept, so "ana MARIA silva" reduces to "ana" and "silva".
        // A one-word alias appears twice.
        val trimmedAlias = alias.orEmpty().trim().lowercase()
        val aliasParts = trimmedAlias.split(" ")
        val firstPart = aliasParts.first()
        val lastPart = aliasParts.last()
        return "${firstPart.capitalized()} ${lastPart.capitalized()}"
    }
    /**
     * Only a secondary profile counts as paid by others.
     */
    val isPayedByOthers get() = this.isSecondaryProfile
}
