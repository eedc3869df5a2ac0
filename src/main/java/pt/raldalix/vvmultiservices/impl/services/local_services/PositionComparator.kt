/*
 * Orders favorite locations by position, passing o1's position and then o2's position to
 * ValueComparator, the reverse of the argument order DateDescComparator uses.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteLocationRealm
import comparison.ValueComparator

internal class PositionComparator : Comparator<FavoriteLocationRealm> {
    override fun compare(o1: FavoriteLocationRealm, o2: FavoriteLocationRealm): Int {
        return ValueComparator.compare(o1.position, o2.position)
    }
}
