/*
 * Tells whether a payment-methods entity holds at least one direct-debit payment.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.DeprecatedPaymentMethodsEntity
import pt.raldalix.domain.repositories.account.enums.PaymentType
import zi.n_2

object DirectDebitPresenceCheckCopy : n_2<DeprecatedPaymentMethodsEntity, Boolean> {
    override fun apply(t: DeprecatedPaymentMethodsEntity): Boolean {
        // A null or empty payments list gives false; the scan stops at the first match.
        return t.payments.orEmpty().any { it.type == PaymentType.DD }
    }
}
