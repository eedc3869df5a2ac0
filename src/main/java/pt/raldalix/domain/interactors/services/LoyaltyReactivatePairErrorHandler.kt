/*
 * Turns an error into a z_2 of a nullable pair. A missing loyalty user gives false paired with its
 * reactivate flag, and a missing session gives null to null. Any other error goes to v_2.h
 * unchanged.
 */
package pt.raldalix.domain.interactors.services

import pg.v_2
import pg.z_2
import pt.raldalix.domain.interactors.user.errors.NoLoyaltyUserException
import pt.raldalix.domain.interactors.user.errors.NoValidUserSessionException

internal object LoyaltyReactivatePairErrorHandler : (Throwable) -> z_2<out Pair<Boolean?, Boolean?>> {
    override fun invoke(error: Throwable): z_2<out Pair<Boolean?, Boolean?>> = when (error) {
        is NoLoyaltyUserException -> v_2.r(false to error.isReactivate)
        is NoValidUserSessionException -> v_2.r(null to null)
        else -> v_2.h(error)
    }
}
