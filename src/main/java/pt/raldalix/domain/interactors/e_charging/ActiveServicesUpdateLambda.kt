/*
 * Rebuilds each active service with a title formatted from the pin card at the same position,
 * keeping its meta, then drops services whose station is not supported.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActiveServiceItem
import echarging.PinCard

internal class ActiveServicesUpdateLambda(
    val activeServices: List<ActiveServiceItem>,
    val interactor: EChargingInteractor
) : (List<PinCard>) -> List<ActiveServiceItem> {

    /**
     * Cards are paired with services by index, so pinCardsList must follow the order of
     * activeServices; a missing card gives formatServiceTitleOf null points, e.g. three services
     * and two cards leave the third with null.
     */
    override fun invoke(pinCardsList: List<PinCard>) =
        activeServices.mapIndexed { index, activeService ->
            ActiveServiceItem(
                activeService.details.copy(
                    title = interactor.formatServiceTitleOf(
                        pinCardsList.getOrNull(
                            index
                        )?.points
                    )
                ),
                activeService.meta
            )
        }.filter {
            // A service with no station is tested using the fallback id instead of being kept
            // unconditionally.
            interactor.eChargingRepository
                .supportedStationIds.contains(it.details.station?.id ?: "")
        }
}
