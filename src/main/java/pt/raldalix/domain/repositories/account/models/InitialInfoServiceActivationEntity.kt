/*
 * Immutable record of seven boolean flags plus an energy price and a phone number; because it is
 * Serializable, any field type added to it must also be serializable.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

data class InitialInfoServiceActivationEntity(
    val hasDD: Boolean,
    val isCompany: Boolean,
    val hasVVMAccount: Boolean,
    val vvmAccountHasDDAssociated: Boolean,
    val hasMultipleDD: Boolean,
    val hasMultipleContracts: Boolean,
    val contractsMissingInfo: Boolean,
    val energyPrice: String,
    val primaryAccountPhoneNumber: String
) : Serializable
