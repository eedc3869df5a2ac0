/*
 * An error fallback that discards any upstream error and replaces it with a failed Single carrying
 * NoCategoriesFoundException.
 */
package pt.raldalix.domain.interactors.services

import pg.Single
import pg.SingleSource
import pt.raldalix.domain.interactors.services.errors.NoCategoriesFoundException

object NoCategoriesFallback : (Throwable) -> SingleSource<Nothing> {

	override fun invoke(error: Throwable): SingleSource<Nothing> = Single.error(NoCategoriesFoundException())
}
