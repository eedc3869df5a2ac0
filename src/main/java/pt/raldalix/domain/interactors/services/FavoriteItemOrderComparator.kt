/*
 * Holds two comparators that order by an order value. The generic one casts both arguments to
 * ServiceModel and defers to ValueComparator. The other is typed on ServiceBodyItem and uses
 * compareValues.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceModel
import xh.ValueComparator
import gq.ServiceBodyItem

/**
 *  Comparator to order [ServiceModel]
 *
 *  **/
class FavoriteServiceModelOrderComparator<T>: Comparator<T> {

    /**
     * {@inheritDoc}
     */
    override fun compare(o1: T, o2: T): Int {
        return ValueComparator.compare((o1 as ServiceModel).order, (o2 as ServiceModel).order)
    }
}

internal class FavoriteItemOrderComparator : Comparator<ServiceBodyItem> {

    override fun compare(firstBodyItem: ServiceBodyItem, secondBodyItem: ServiceBodyItem): Int {
        // compareValues places a null order before any non-null one and treats two nulls as equal.
        return compareValues(firstBodyItem.order, secondBodyItem.order)
    }
}
