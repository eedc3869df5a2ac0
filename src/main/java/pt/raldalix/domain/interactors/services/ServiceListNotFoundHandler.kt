/*
 * Ignores the incoming throwable and always passes a new NoServiceFoundException to v_2.h, so the
 * original error is dropped.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import pg.v_2
import pg.z_2
import pt.raldalix.domain.interactors.services.errors.NoServiceFoundException

internal object ServiceListNotFoundHandler : (Throwable) -> z_2<out ServiceTypeList> {
    override fun invoke(throwable: Throwable): z_2<out ServiceTypeList> {
        return v_2.h(NoServiceFoundException())
    }
}
