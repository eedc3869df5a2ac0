/*
 * Compares search history items by date, passing o2's date before o1's to ValueComparator, which
 * reverses whatever order ValueComparator gives.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceSearchItemRealm
import comparison.ValueComparator

internal class DateDescComparator : Comparator<ServiceSearchItemRealm> {
    override fun compare(o1: ServiceSearchItemRealm, o2: ServiceSearchItemRealm): Int {
        return ValueComparator.compare(o2.date, o1.date)
    }
}
