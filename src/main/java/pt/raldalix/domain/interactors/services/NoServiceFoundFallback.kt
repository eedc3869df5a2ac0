/*
 * An error fallback that discards any upstream error and replaces it with a failed Single carrying
 * NoServiceFoundException.
 */
package pt.raldalix.domain.interactors.services

import pg.Single
import pg.SingleSource
import pt.raldalix.domain.interactors.services.errors.NoServiceFoundException

object NoServiceFoundFallback : (Throwable) -> SingleSource<Nothing> {

	override fun invoke(error: Throwable): SingleSource<Nothing> = Single.error(NoServiceFoundException())
}
