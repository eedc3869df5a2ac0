/*
 * Builds bottom-sheet info for one pin card and a selected flag from the card's first point, its
 * price and points, and the stored coordinates and offers.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ChargingStationRequest
import echarging.EChargingBottomSheetInfoEntity
import echarging.PinCard

internal class ChargersInfoLambda(
    private val interactor: EChargingInteractor,
    val latitude: Double,
    val longitude: Double,
    val offers: List<ChargingStationRequest.EChargingMarkerRef>
) : (Boolean, PinCard) -> EChargingBottomSheetInfoEntity {
    override fun invoke(
        selected: Boolean,
        pinCard: PinCard
    ) = pinCard.buildBottomSheetInfo(selected)
    // Build bottom sheet info for pin
    private fun PinCard.buildBottomSheetInfo(selected: Boolean): EChargingBottomSheetInfoEntity {
        // Only the first point is read; with null or empty points the address, its id and
        // consumption intents are null, and formatAddressOf receives null.
        val address = points?.firstOrNull()?.details?.address
        // Arguments before offers are positional, so changing the order of the entity's
        // constructor parameters would misplace these values without a compile error.
        return EChargingBottomSheetInfoEntity(
            address?.id,
            points?.firstOrNull()?.details?.consumptionIntents,
            price,
            interactor.formatAddressOf(address),
            points,
            latitude,
            longitude,
            selected,
            0,
            offers = offers
        )
    }

}
