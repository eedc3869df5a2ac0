/*
 * Orders elements by the order value of ServiceBodyItem, leaving the comparison of the two values
 * to ValueComparator.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceBodyItem
import xh.ValueComparator

/**
 *  Comparator to order [ServiceBodyItem]
 *
 *  **/
class ChargingDetailsOrderComparator<T> : Comparator<T> {

    /**
     *  {@inheritDoc}
     */
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be ServiceBodyItem instances, or the cast throws ClassCastException.
        val o1Order = (o1 as ServiceBodyItem).order
        val o2Order = (o2 as ServiceBodyItem).order

        return ValueComparator.compare(o1Order, o2Order)
    }
}
