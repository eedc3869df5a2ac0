/*
 * Builds bottom-sheet info like ChargersInfoLambda and also sets a marker url and polygon flag;
 * usePrimary chooses between remote config's primary and secondary marker urls, and isPolygon is
 * copied through.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ChargingStationRequest
import echarging.EChargingBottomSheetInfoEntity
import echarging.PinCard

internal class ChargersInfoWithUrlLambda(
    private val interactor: EChargingInteractor,
    val latitude: Double,
    val longitude: Double,
    val offers: List<ChargingStationRequest.EChargingMarkerRef>
) : (Boolean, Boolean, PinCard, Boolean) -> EChargingBottomSheetInfoEntity {
    /**
     * The order is selected, usePrimary, card, isPolygon; the two leading Booleans share a type,
     * so swapping them at a caller compiles but changes the result.
     */
    override fun invoke(
        selected: Boolean,
        usePrimary: Boolean,
        eChargingPinCardEntity: PinCard,
        isPolygon: Boolean
    ) =
        eChargingPinCardEntity.buildBottomSheetInfo(selected, usePrimary, isPolygon)
    // Build bottom sheet info for pin
    private fun PinCard.buildBottomSheetInfo(
        selected: Boolean,
        usePrimary: Boolean,
        isPolygon: Boolean
    ): EChargingBottomSheetInfoEntity {
        // The address comes from the first point only; null or empty points leave it null.
        val address = points?.firstOrNull()?.details?.address

        // The marker url is read from remote config on every build instead of being held by this
        // class.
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
            offers = offers,
            url = if (usePrimary) interactor.remoteConfigRepository.primaryMarkerUrl
            else interactor.remoteConfigRepository.secondaryMarkerUrl, // Provide the marker URL
            isPolygon = isPolygon // Set the polygon status
        )
    }
}
