/*
 * Maps every entry of the second lookup list through the consents mapper, giving an empty list
 * when the field is null.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.LookupsEntity
import mappers.ConsentsMapper
import zi.n_2

class SecondLookupListMapper(
    private val mapper: ConsentsMapper,
) : n_2<LookupsEntity, List<*>> {
    override fun apply(t: LookupsEntity): List<*> {
        return t.secondLookups?.map(mapper::map).orEmpty()
    }
}
