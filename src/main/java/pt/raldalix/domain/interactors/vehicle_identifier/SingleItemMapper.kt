/*
 * Passes a single-item entity unchanged to the consents mapper and returns whatever it produces.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.SingleItemEntity
import mappers.ConsentsMapper
import zi.n_2

class SingleItemMapper(
    private val mapper: ConsentsMapper,
) : n_2<SingleItemEntity, Any> {
    override fun apply(t: SingleItemEntity): Any {
        return mapper.map(t)
    }
}
