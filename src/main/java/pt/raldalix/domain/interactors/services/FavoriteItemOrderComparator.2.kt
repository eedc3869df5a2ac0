package pt.raldalix.domain.interactors.services

import gq.ServiceBodyItem

internal class FavoriteItemOrderComparator : Comparator<ServiceBodyItem> {

    /**
     * Ascending by order. Sorting with this keeps ties in input order.
     */
    override fun compare(firstBodyItem: ServiceBodyItem, secondBodyItem: ServiceBodyItem): Int {
        return compareValues(firstBodyItem.order, secondBodyItem.order)
    }
}
