/*
 * Discards the incoming throwable and always gives v_2.h with a new NoServiceFoundException, the
 * same as ServiceListNotFoundHandler.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import pg.v_2
import pg.z_2
import pt.raldalix.domain.interactors.services.errors.NoServiceFoundException

internal object ServicesByCategoryNotFoundHandler : (Throwable) -> z_2<out ServiceTypeList> {
    override fun invoke(throwable: Throwable): z_2<out ServiceTypeList> {
        return v_2.h(NoServiceFoundException())
    }
}
