/*
 * Sends one active service's station id and name to updateServiceInfo; a service without a station
 * sends empty strings for both.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActiveServiceItem
import pg.e_2

internal class ActiveServiceLocationLambda(
    val interactor: EChargingInteractor
) : (ActiveServiceItem) -> e_2 {
    override fun invoke(it: ActiveServiceItem) =
        interactor.eChargingRepository.updateServiceInfo(
            it.details.station?.id ?: "",
            it.details.station?.name ?: ""
        )
}
