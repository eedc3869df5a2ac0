/*
 * Picks the direct-debit payments out of a payment-methods entity and maps each through the
 * consents mapper, keeping their order.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.DeprecatedPaymentMethodsEntity
import mappers.ConsentsMapper
import pt.raldalix.domain.repositories.account.enums.PaymentType
import zi.n_2

class DirectDebitMapper(
    private val mapper: ConsentsMapper,
) : n_2<DeprecatedPaymentMethodsEntity, List<*>> {

    override fun apply(t: DeprecatedPaymentMethodsEntity): List<*> {
        // A null payments list yields an empty result rather than failing.
        return t.payments.orEmpty().filter { it.type == PaymentType.DD }.map(mapper::map)
    }

}
