/*
 * Loads what service activation needs when the view asks, and turns it into view states: Loading
 * first, then Activation with the interactor's result, or Error on failure.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation

import io.reactivex.Observable
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import s40.ServiceActivationIntent
import s40.ServiceActivationViewState
import s40.ServiceActivationViewState.Activation
import s40.ServiceActivationViewState.Error
import s40.ServiceActivationViewState.Loading
import wl.VVMVehicleRequestEntity
import z30.VehicleRequestWrapper

class ServiceActivationActivityPresenter(
    private val interactor: EChargingInteractor
) : BaseVVMultiservicesPresenter<ServiceActivationIntent, ServiceActivationViewState>() {

    override fun bindIntents() {

        // flatMap runs one request per emitted intent, so each repeated intent starts a new load.
        val startInitialLoading = intent { it.startInitialLoading() }.flatMap { startInitialLoading() }
        subscribeViewState(startInitialLoading, StateRenderer::render)

    }

    // Anchor
    // Bind intents end

    // Anchor
    // intent resolvers - Start

    private fun startInitialLoading(): Observable<ServiceActivationViewState> {
        // ofType widens Activation to ServiceActivationViewState so that Loading can be prepended,
        // and onErrorReturn turns a failure into a last Error state.
        return interactor.getInitialInfoNeededForServiceActivation(
            nz.RequestMapper,
            VehicleRequestWrapper.wrap(VVMVehicleRequestEntity())
        )
            .map { Activation(it) }
            .toObservable()
            .ofType(ServiceActivationViewState::class.java)
            .startWith(Loading)
            .onErrorReturn(::Error)
    }

}
