/*
 * Given a possibly null list of favorite charging entities, this delegates to the interactor to
 * enrich the stored service model for the stored user id.
 */
package pt.raldalix.domain.interactors.services

import ap.FavoriteEChargingEntity
import fq.ServiceModel
import pg.ObservableSource

internal class EChargingListLoader(
    private val interactor: ServicesInteractor,
    private val serviceModel: ServiceModel,
    private val userId: String
) : (List<FavoriteEChargingEntity>?) -> ObservableSource<ServiceModel> {

    override fun invoke(eCharging: List<FavoriteEChargingEntity>?): ObservableSource<ServiceModel> {
        // A null list is treated as an empty one.
        return interactor.addEChargingInfoFor(serviceModel, eCharging.orEmpty(), userId)
    }
}
