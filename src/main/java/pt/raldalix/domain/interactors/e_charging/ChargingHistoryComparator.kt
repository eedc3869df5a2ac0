package pt.raldalix.domain.interactors.e_charging

import ap.ChargingRecord
import xh.ValueComparator

/**
 * Sorted comparator that compares by timestamp and orders from the newest to the oldest
 */
class ChargingHistoryComparator : Comparator<ChargingRecord>{
    /**
     * The arguments are swapped so the newest record comes first.
     */
    override fun compare(o1: ChargingRecord, o2: ChargingRecord): Int =
        ValueComparator.compare(o2.details?.timestamp, o1.details?.timestamp)
}
