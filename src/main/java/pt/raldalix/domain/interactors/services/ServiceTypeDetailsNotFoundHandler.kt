/*
 * Replaces any error with a new NoServiceTypeDetailsFoundException passed to v_2.h. The original
 * error's type and message are lost.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType
import pg.v_2
import pg.z_2
import pt.raldalix.domain.interactors.services.errors.NoServiceTypeDetailsFoundException

internal object ServiceTypeDetailsNotFoundHandler : (Throwable) -> z_2<out ServiceType> {
    override fun invoke(throwable: Throwable): z_2<out ServiceType> {
        return v_2.h(NoServiceTypeDetailsFoundException())
    }
}
