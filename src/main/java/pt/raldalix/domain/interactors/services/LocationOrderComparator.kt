/*
 * Orders locations by ascending distance; compareValues places a null distance before any non-null
 * one.
 */
package pt.raldalix.domain.interactors.services

import cq.Location

internal class LocationOrderComparator : Comparator<Location> {

    override fun compare(location1: Location, location2: Location): Int {
        return compareValues(location1.distance, location2.distance)
    }
}
