/*
 * Orders e-charging favorites by their position value through ValueComparator;
 * FavoriteEChargingPositionReindexer sorts with it before renumbering.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm
import xh.ValueComparator

class FavoriteEChargingPositionComparator: Comparator<FavoriteEChargingRealm>  {
    override fun compare(a: FavoriteEChargingRealm, b: FavoriteEChargingRealm): Int {
        return ValueComparator.compare(a.position, b.position)
    }
}
