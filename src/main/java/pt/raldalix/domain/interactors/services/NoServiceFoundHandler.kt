/*
 * Discards the incoming throwable and returns the result of v_2.h given a new
 * NoServiceFoundException.
 */
package pt.raldalix.domain.interactors.services

import pg.v_2
import pg.z_2
import pt.raldalix.domain.interactors.services.errors.NoServiceFoundException

internal object NoServiceFoundHandler : (Throwable) -> z_2<*> {

    override fun invoke(throwable: Throwable): z_2<*> {
        return v_2.h(NoServiceFoundException())
    }
}
