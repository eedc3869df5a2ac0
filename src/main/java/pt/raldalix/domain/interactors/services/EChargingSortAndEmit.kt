/*
 * Sorts charging stations nearest first and emits one copy of the service model whose details hold
 * the sorted stations.
 */
package pt.raldalix.domain.interactors.services

import ap.EChargingDetails
import fq.ServiceModel
import pg.Observable
import pg.ObservableSource
import yq.EChargingList

internal class EChargingSortAndEmit(
    private val serviceModel: ServiceModel
) : (List<EChargingDetails>) -> ObservableSource<ServiceModel> {

    /**
     * sortedWith returns a new list, so the caller's list is left as it was. An empty input still
     * emits one model with an empty list.
     */
    override fun invoke(stations: List<EChargingDetails>): ObservableSource<ServiceModel> =
        stations.sortedWith(ElectricChargingComparator<EChargingDetails>())
            .let { sortedStations ->
                Observable.just(serviceModel.copy(details = EChargingList(sortedStations)))
            }
}
