/*
 * Fetches the charging pins for one active service's charger through the interactor's repository,
 * passing no connectorId, and returns z() of that call.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActiveServiceItem
import echarging.PinCard
import pg.r_2

internal class ActiveServiceFetchLambda(
    val interactor: EChargingInteractor
) : (ActiveServiceItem) -> r_2<out PinCard> {
    override fun invoke(it: ActiveServiceItem) =
        interactor.eChargingRepository.getChargingPins(
            connectorId = null,
            chargingStation = it.details.chargerId
        ).z()
}
