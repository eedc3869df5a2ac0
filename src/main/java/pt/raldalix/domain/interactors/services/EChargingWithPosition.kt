/*
 * Gives a charging station the supplied position when it is not excluded. Excluded stations come
 * back unchanged and keep their existing position.
 */
package pt.raldalix.domain.interactors.services

import ap.EChargingDetails

internal object EChargingWithPosition : (EChargingDetails, Int) -> EChargingDetails {
    override fun invoke(eChargingEntity: EChargingDetails, position: Int): EChargingDetails {
        return if (!eChargingEntity.isExcluded()) {
            eChargingEntity.copy(position = position)
        } else eChargingEntity
    }
}
