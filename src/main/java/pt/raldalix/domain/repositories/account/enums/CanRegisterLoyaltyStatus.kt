package pt.raldalix.domain.repositories.account.enums

import java.io.Serializable

/**
 * @property canActivate `[Boolean]` Can activate loyalty program
 * @property canReactivate `[Boolean]` Can reactivate loyalty program
 */
data class CanRegisterLoyaltyStatus(
    val canActivate: Boolean? = false,
    val canReactivate: Boolean? = false,
) : Serializable
