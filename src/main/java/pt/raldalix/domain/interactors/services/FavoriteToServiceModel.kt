/*
 * Turns a FavoriteItem into an observable ServiceModel, choosing the work by the favorite's
 * service type string. For e-charging, traffic camera, traffic alert and control-auto favorites,
 * the interactor's base model goes to the matching interactor method, which attaches that
 * service's extra data. Every other type emits the base model at once with its description
 * cleared.
 */
package pt.raldalix.domain.interactors.services

import kn.FavoriteItem
import pg.Observable
import pg.ObservableSource
import fq.ServiceModel
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum

/**
 *  Transform class to convert a [FavoriteItem] in to an
 *  [ObservableSource] of [ServiceModel]
 *  @property [interactor] builds the service models
 *
 **/
internal class FavoriteToServiceModel(private val interactor: ServicesInteractor) :
    Function1<FavoriteItem, ObservableSource<out ServiceModel>> {

    /**
     *  {@inheritDoc}
     *
     *  @return **ObservableSource** containing a [ServiceModel]
     */
    override fun invoke(it: FavoriteItem): ObservableSource<out ServiceModel> {
        // A null serviceType, or a null type, matches no enum value. It falls to the else branch,
        // which acts the same as the explicit group above it.
        when (it.serviceType?.type) {
            ServiceTypeEnum.E_CHARGING.type -> {
                return interactor.addEChargingListFor(interactor.toServiceModelOf(it))
            }
            ServiceTypeEnum.TRAFFIC_CAMERA.type -> {
                return interactor.addTrafficCamerasFor(interactor.toServiceModelOf(it))
            }
            ServiceTypeEnum.TRAFFIC_ALERT.type -> {
                return interactor.addIncidentsListFor(interactor.toServiceModelOf(it))
            }
            ServiceTypeEnum.CONTROLAUTO.type -> {
                return interactor.addInspectionsFor(interactor.toServiceModelOf(it))
            }
            ServiceTypeEnum.ADD_FAVORITE.type,
            ServiceTypeEnum.TOLL_CALCULATOR.type,
            ServiceTypeEnum.STREET_PARKING.type,
            ServiceTypeEnum.ADVANTAGE_VV.type,
            ServiceTypeEnum.VV_TRANSPORTS.type -> {
                return Observable.just(interactor.toServiceModelOf(it).copy(description = null))
            }
            else -> {
                return Observable.just(interactor.toServiceModelOf(it)
                    .copy(description = null))
            }
        }
    }
}
