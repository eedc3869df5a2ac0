/*
 * Wraps any list in a ListWrapper and hands that single object to the consents mapper.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.ListWrapper
import mappers.ConsentsMapper
import zi.n_2

class ListWrapperMapper(
    private val mapper: ConsentsMapper,
) : n_2<List<*>, Any> {
    override fun apply(t: List<*>): Any {
        return mapper.map(ListWrapper(t))
    }
}
