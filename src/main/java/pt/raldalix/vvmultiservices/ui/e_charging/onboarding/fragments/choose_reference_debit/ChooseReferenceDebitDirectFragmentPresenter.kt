/*
 * Fetches the available payment methods when the view requests initial loading, and renders them
 * as view states: Loading first, then PaymentMethods, or Error if the fetch fails. Each trigger
 * from the view starts its own fetch.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.choose_reference_debit

import io.reactivex.Observable
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import se0.PaymentMethodsRequest
import w40.ChooseReferenceDebitDirectFragmentIntent
import w40.ChooseReferenceDebitDirectFragmentViewState
import w40.ChooseReferenceDebitDirectFragmentViewState.Error
import w40.ChooseReferenceDebitDirectFragmentViewState.Loading
import w40.ChooseReferenceDebitDirectFragmentViewState.PaymentMethods

class ChooseReferenceDebitDirectFragmentPresenter(
    private val vehicleInteractor: VehicleIdentifierInteractor

) : BaseVVMultiservicesPresenter<ChooseReferenceDebitDirectFragmentIntent, ChooseReferenceDebitDirectFragmentViewState>() {

    override fun bindIntents() {

        val loadPaymentMethods = intent { it.startInitialLoading() }.flatMap { loadPaymentMethods() }
        subscribeViewState(loadPaymentMethods, StateRenderer::render)

    }

    // Anchor
    // Bind intents end

    // Anchor
    // intent resolvers - Start

    private fun loadPaymentMethods(): Observable<ChooseReferenceDebitDirectFragmentViewState> {
        // flatMapObservable wraps the single result in a one-item Observable, so it works like map
        // plus toObservable. ofType widens it so Loading and Error share the stream, and
        // onErrorReturn ends the stream with Error instead of an error signal.
        return vehicleInteractor.getPaymentMethods(PaymentMethodsRequest)
            .flatMapObservable { Observable.just(PaymentMethods(it)) }
            .ofType(ChooseReferenceDebitDirectFragmentViewState::class.java)
            .startWith(Loading)
            .onErrorReturn(::Error)
    }

}
