/*
 * Reduces charging stations into a mutable accumulator, appending each one that is not excluded
 * and returning that same list instance.
 */
package pt.raldalix.domain.interactors.services

import ap.EChargingDetails

internal object AvailableEChargingCollector : (MutableList<EChargingDetails>, EChargingDetails) -> List<EChargingDetails> {
    override fun invoke(
        eChargingStationList: MutableList<EChargingDetails>,
        eCharging: EChargingDetails
    ): List<EChargingDetails> {
        if (!eCharging.isExcluded()) {
            eChargingStationList.add(eCharging)
        }
        return eChargingStationList
    }
}
