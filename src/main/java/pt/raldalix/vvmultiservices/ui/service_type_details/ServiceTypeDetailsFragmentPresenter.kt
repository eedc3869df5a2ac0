/*
 * Presenter for a service type details screen that turns two view intents into view states. A
 * service type id loads the details and the visitor flag. A favourite event adds or removes a
 * favourite. Both streams are merged and rendered, and each turns its errors into an error state,
 * so one failed request does not end the intent stream.
 */
package pt.raldalix.vvmultiservices.ui.service_type_details

import f20.FavoriteMapper
import f20.ServiceTypeMapper
import g20.ServiceFavoriteEvent
import g20.ServiceInfo
import ib0.ConsumptionIntents
import ib0.ConsumptionViewState
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import wl.VVMVehicleRequestEntity
import xm.RemoteConfigInteractor
import z30.Optional

class ServiceTypeDetailsFragmentPresenter constructor(
    private val serviceInteractor: ServicesInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor
) :
    BaseVVMultiservicesPresenter<ConsumptionIntents, ConsumptionViewState>() {

    override fun bindIntents() {

        // flatMap does not cancel earlier loads, so results of overlapping requests for different
        // ids may interleave.
        val loadDetails = intentOf(ConsumptionIntents::serviceTypeIntent)
            .flatMap { getServiceTypeDetails(it) }

        val editFavoriteIntent = intentOf(ConsumptionIntents::editFavoriteIntent)
            .flatMap { editFavorite(it) }

        renderViewState(
            Observable.merge(
                loadDetails, editFavoriteIntent
            ),
            StateRenderer<ConsumptionViewState>::render
        )
    }

    private fun getServiceTypeDetails(serviceTypeId: Int): Observable<ConsumptionViewState> {
        // Single.zip runs the details lookup and the visitor check together and emits only if both
        // succeed. The Content state also reads the current remote config value. Casting to
        // ConsumptionViewState lets the later operators emit the Loading, Empty and Error
        // subtypes.
        return Single.zip(
            serviceInteractor.getServiceTypeDetailsById(
                ServiceTypeMapper,
                serviceTypeId,
                Optional.of(VVMVehicleRequestEntity())
            ),
            serviceInteractor.isVisitor()
        ) { serviceInfo: ServiceInfo, t2: Boolean ->
            ConsumptionViewState.Content(
                serviceInfo,
                remoteConfigInteractor.remoteConfigValue(),
                isVisitor = t2
            )
        }
            .toObservable()
            .cast(ConsumptionViewState::class.java)
            .withLoadingState(
                loading = ConsumptionViewState.Loading,
                empty = ConsumptionViewState.Empty
            )
            .onErrorReturn { ConsumptionViewState.Error(it) }
    }

    private fun editFavorite(editFavorite: ServiceFavoriteEvent): Observable<ConsumptionViewState> {

        // Comparing with true makes a null isFavorite act as false, so both null and false remove
        // the service from favourites.
        val desiredTask =
            if (editFavorite.isFavorite == true) serviceInteractor.addServiceToFavorites(
                FavoriteMapper.toFavoriteEntity(
                    editFavorite
                )
            ) else serviceInteractor.removeServiceFromFavorites(
                FavoriteMapper.toFavoriteEntity(
                    editFavorite
                )
            )

        // Idle is emitted only after the add or remove call completes. A failure is instead mapped
        // to FavoriteError, which carries the throwable.
        return desiredTask
            .andThen(Observable.just(ConsumptionViewState.Idle))
            .cast(ConsumptionViewState::class.java)
            .onErrorReturn(ConsumptionViewState::FavoriteError)

    }
}
