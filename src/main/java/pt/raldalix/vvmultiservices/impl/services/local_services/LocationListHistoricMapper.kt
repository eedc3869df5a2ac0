/*
 * Converts stored location history records to Location2 values one by one with
 * LocationMapper.fromRealm, keeping their order.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import av.LocationMapper
import cq.Location2
import pt.raldalix.multiservices.database.model.LocationRealm

object LocationListHistoricMapper: (List<LocationRealm>) -> List<Location2> {

    override fun invoke(location: List<LocationRealm>): List<Location2> = location.map(LocationMapper::fromRealm)

}
