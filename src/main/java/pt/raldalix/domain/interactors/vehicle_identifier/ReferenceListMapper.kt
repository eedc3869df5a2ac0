/*
 * Maps each payment reference through the consents mapper, keeping list order; an empty list gives
 * an empty list.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import mappers.ConsentsMapper
import payments.PaymentReference
import zi.n_2

class ReferenceListMapper(
    private val mapper: ConsentsMapper,
) : n_2<List<PaymentReference>, List<*>> {
    override fun apply(t: List<PaymentReference>): List<*> {
        return t.map(mapper::map)
    }
}
