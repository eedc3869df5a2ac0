/*
 * Compares favorite locations by position through ValueComparator, which is the same comparison as
 * FavoriteLocationPositionComparator; FavoriteServicesPositionReorderer sorts with it.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteLocationRealm
import xh.ValueComparator

class FavoriteLocationReorderComparator: Comparator<FavoriteLocationRealm>  {
    override fun compare(a: FavoriteLocationRealm, b: FavoriteLocationRealm): Int {
        return ValueComparator.compare(a.position, b.position)
    }
}
