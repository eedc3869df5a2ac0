package pt.raldalix.domain.interactors.e_charging

import ap.ChargingHistoryGroup
import kotlin.collections.h_2
import nm.Mapper

/**
 * Drops the zero-amount records of each charging-history group and orders the rest from the newest to the oldest
 */
internal class ChargingHistoryGrouper<T>(
    private val mapper: Mapper<List<ChargingHistoryGroup>, T>,
): (List<ChargingHistoryGroup>) -> T {
    /**
     * A record is dropped only when its amount is exactly 0.0; records with null details or a null
     * amount are kept.
     */
    override fun invoke(groups: List<ChargingHistoryGroup>): T =
        mapper.map(
            h_2.B(groups).map { group ->
                group.copy(
                    records = group.records
                        .filterNot { it.details?.amount == 0.0 }
                        .sortedWith(ChargingHistoryComparator())
                )
            }
        )
}
