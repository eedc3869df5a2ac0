/*
 * Serializable holder of two private nullable flags, both false unless given.
 */
package pt.raldalix.domain.deprecated.repositories.account.enums

import java.io.Serializable

data class CanRegisterLoyaltyStatus(private val canActivate: Boolean? = false, private val canReactivate: Boolean? = false) : Serializable
