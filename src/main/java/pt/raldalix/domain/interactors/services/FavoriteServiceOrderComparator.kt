/*
 * Orders FavoriteServiceEntity elements by position through ValueComparator.
 * FavoriteSettingsInfoBuilder uses it to sort favorites before filtering them.
 */
package pt.raldalix.domain.interactors.services

import bq.FavoriteServiceEntity
import xh.ValueComparator

/**
 *  Comparator to order [FavoriteServiceEntity]
 *
 *  **/
class FavoriteServiceOrderComparator<T>: Comparator<T> {

    /**
     * {@inheritDoc}
     */
    override fun compare(o1: T, o2: T): Int {
        return ValueComparator.compare((o1 as FavoriteServiceEntity).position, (o2 as FavoriteServiceEntity).position)
    }
}
