/*
 * Orders deal services by ascending order value; non-DealService arguments throw on the cast.
 */
package pt.raldalix.domain.interactors.split_bill

import pq.DealService
import java.util.Comparator

internal class DealServiceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as DealService).order, (b as DealService).order)
    }
}
