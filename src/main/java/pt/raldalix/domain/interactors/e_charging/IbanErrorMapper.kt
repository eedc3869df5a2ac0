/*
 * Replaces any error with InvalidIbanException and discards the original throwable and its
 * message, so callers see one error type.
 */
package pt.raldalix.domain.interactors.e_charging

import pg.Completable
import pg.CompletableSource
import pt.raldalix.domain.interactors.e_charging.errors.InvalidIbanException

internal object IbanErrorMapper : (Throwable) -> CompletableSource {

    override fun invoke(e: Throwable): CompletableSource = Completable.error(InvalidIbanException())
}
