/*
 * Drives the traffic alert settings screen. An initial-load intent and a save intent each start
 * their own request, and the view states from both are merged into one rendered stream. Loading
 * reads the traffic alert service status, then fetches the favorite flag and the stored alert
 * settings together to build a single Loaded state. Saving maps the form data to a request and
 * reports Saving, then success or a save-specific error.
 */
package pt.raldalix.vvmultiservices.ui.settings.traffic.fragment

import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import servicemodel.TrafficSettingsInfo
import trafficmapper.SaveRequestMapper
import trafficmapper.TrafficAlertMapper
import trafficmodel.TrafficAlertSettingsData
import trafficmodel.TrafficAlertSettingsState
import trafficview.TrafficSettingsIntent
import trafficview.TrafficSettingsViewState
import viewstate.StateRenderer

class TrafficSettingsFragmentPresenter(
    private val servicesInteractor: ServicesInteractor
) : BaseVVMultiservicesPresenter<TrafficSettingsIntent, TrafficSettingsViewState>() {

    private val trafficAlertMapper = TrafficAlertMapper()

    private val saveRequestMapper = SaveRequestMapper()

    override fun bindIntents() {

        val initial = intent(TrafficSettingsIntent::initialLoadingIntent)
            .flatMap { loadInitialState() }

        val save = intent(TrafficSettingsIntent::saveTrafficAlertSettingsIntent)
            .flatMap { saveTrafficAlertSettings(it) }

        // Merging keeps both flows alive side by side, so a save can run while a load is still
        // pending, and their states reach the renderer in the order they arrive.
        val merged = Observable.merge(initial, save)

        subscribeViewState(merged, StateRenderer<TrafficSettingsViewState>::render)

    }

    private fun loadInitialState(): Observable<TrafficSettingsViewState> {

        return servicesInteractor.getServiceTypeStatus(ServiceTypeEnum.TRAFFIC_ALERT.code)
            .flatMapObservable {
                // A null serviceId here, or in the fields forced below, throws inside the chain
                // and reaches the view as an Error state through onErrorReturn.
                val favoriteService = servicesInteractor.isFavoriteService(it.serviceId!!)
                val trafficAlertSettings = servicesInteractor
                    .getTrafficAlertSettings(trafficAlertMapper)
                // zip emits only when both calls succeed, pairing the favorite flag with the
                // settings response. If either fails, the whole load fails.
                Single.zip(favoriteService, trafficAlertSettings) { isFavorite, response ->
                    val definedAddresses = response.definedAddresses.orEmpty()
                    val selectedCar = response.selectedCar
                    val selectedMotorcycle = response.selectedMotorcycle
                    val trafficSettingsInfo = TrafficSettingsInfo(
                        serviceId = it.serviceId!!,
                        privateTypeId = it.privateTypeId!!,
                        publicPrivate = it.publicPrivate!!
                    )
                    Observable.just(
                        TrafficSettingsViewState.Loaded(
                            TrafficAlertSettingsState(
                                isFavorite,
                                selectedCar,
                                selectedMotorcycle,
                                definedAddresses,
                                trafficSettingsInfo
                            )
                        )
                    )
                }
                    .flatMapObservable { loaded -> loaded }
            }
            .ofType(TrafficSettingsViewState::class.java)
            .startWith(TrafficSettingsViewState.Loading)
            .onErrorReturn { TrafficSettingsViewState.Error(it) }

    }

    private fun saveTrafficAlertSettings(settingsData: TrafficAlertSettingsData): Observable<TrafficSettingsViewState> {

        // SaveSettingsSuccess is emitted only after the save call completes. A failure skips it
        // and yields ErrorSaveSettings rather than the load Error state.
        return servicesInteractor
            .setTrafficAlertSettings(saveRequestMapper.map(settingsData))
            .andThen(Observable.just<TrafficSettingsViewState>(TrafficSettingsViewState.SaveSettingsSuccess))
            .ofType(TrafficSettingsViewState::class.java)
            .startWith(TrafficSettingsViewState.Saving)
            .onErrorReturn {
                TrafficSettingsViewState.ErrorSaveSettings(it)
            }

    }

}
