/*
 * True only when the list holds two or more payment methods; an empty or single-entry list gives
 * false.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.PaymentMethodEntity
import zi.n_2

object MultiplePaymentsCheck : n_2<List<PaymentMethodEntity>, Boolean> {
    override fun apply(t: List<PaymentMethodEntity>): Boolean {
        return t.size > 1
    }
}
