/*
 * Orders FavoriteSettingsItem elements by their order field through ValueComparator; other element
 * types make the cast throw.
 */
package pt.raldalix.domain.interactors.services

import bq.FavoriteSettingsItem
import xh.ValueComparator

/**
 *  Comparator to order [FavoriteSettingsItem]
 *
 *  **/
class FavoriteSettingsOrderComparator<T>: Comparator<T>  {

    /**
     *  {@inheritDoc}
     */
    override fun compare(o1: T, o2: T): Int {
        return ValueComparator.compare((o1 as FavoriteSettingsItem).order, (o2 as FavoriteSettingsItem).order)
    }
}
