/*
 * Maps a vehicle lookup through the consents mapper after replacing its lookupId with the one
 * given at construction.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.VehicleLookupEntity
import mappers.ConsentsMapper
import zi.n_2

class VehicleCopyMapper(
    private val mapper: ConsentsMapper,
    private val lookupId: Long?,
) : n_2<VehicleLookupEntity, Any> {
    override fun apply(t: VehicleLookupEntity): Any {
        // A null lookupId given at construction is passed as is, replacing whatever the input
        // held.
        val copy = t.copy(lookupId = lookupId)
        return mapper.map(copy)
    }
}
