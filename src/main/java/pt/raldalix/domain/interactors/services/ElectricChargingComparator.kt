/*
 * Orders charging stations by ascending distance() value, compared with compareValues.
 */
package pt.raldalix.domain.interactors.services

import ap.EChargingDetails

class ElectricChargingComparator<T> : Comparator<EChargingDetails> {
    override fun compare(station1: EChargingDetails, station2: EChargingDetails): Int {
        return compareValues(station1.distance(), station2.distance())
    }
}
