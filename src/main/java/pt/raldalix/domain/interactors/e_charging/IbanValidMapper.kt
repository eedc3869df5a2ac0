/*
 * Completes only when the entity's isValid is exactly true. False and null both fail with
 * InvalidIbanException, the same error IbanErrorMapper produces.
 */
package pt.raldalix.domain.interactors.e_charging

import pg.Completable
import pg.CompletableSource
import pt.raldalix.domain.interactors.e_charging.errors.InvalidIbanException
import wl.IbanValidationEntity

internal object IbanValidMapper : (IbanValidationEntity) -> CompletableSource {

    override fun invoke(entity: IbanValidationEntity): CompletableSource =
        if (entity.isValid == true) Completable.complete() else Completable.error(InvalidIbanException())
}
