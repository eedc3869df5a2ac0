/*
 * Builds the view state for the account configuration step: each start-loading intent triggers one
 * combined load of contract and vehicle-identifier data, and the states are passed to the
 * renderer. The load emits Loading first, then either one Loaded state built from four interactor
 * results or an ErrorReceivingData state.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.config_vvm_account

import configaccount.ConfigVVMAccountIntent
import configaccount.ConfigVVMAccountViewState
import contracts.ContractFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import paymentreferences.PaymentReferenceFilter
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rendering.StateRenderer

class ConfigVVMAccountFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val contractInteractor: ContractInteractor
) : BaseVVMultiservicesPresenter<ConfigVVMAccountIntent, ConfigVVMAccountViewState>() {

    override fun bindIntents() {
        // switchMap drops a load still in flight when a new start intent arrives, so only the
        // latest request reaches the view.
        val initialLoadingVariation =
            intent(ConfigVVMAccountIntent::startInitialLoadingIntent).switchMap { loadPaymentMethods() }
        subscribeViewState(
            initialLoadingVariation,
            StateRenderer<ConfigVVMAccountIntent, ConfigVVMAccountViewState>::render
        )
    }

    private fun loadPaymentMethods(): Observable<ConfigVVMAccountViewState> {
        // zip waits for all four Singles and calls the combiner once with their results in
        // argument order; if any source fails, the whole load fails and no Loaded state is
        // produced.
        return Single.zip(
            contractInteractor.hasLocalContracts(),
            contractInteractor.getContract(ContractFilter),
            vehicleIdentifierInteractor.getAllVehicleIdentifiers(),
            vehicleIdentifierInteractor.getAllPaymentReferences(PaymentReferenceFilter),
            { hasMoreThanOneContract, contractList, hasMoreThanOnePaymentReference, paymentList ->
                ConfigVVMAccountViewState.Loaded(
                    hasMoreThanOneContract,
                    contractList,
                    hasMoreThanOnePaymentReference,
                    paymentList
                )
            }
        )
            .flatMapObservable {
                // Wraps the one Loaded value as a one-item stream so Loading can be prepended and
                // errors mapped below.
                return@flatMapObservable Observable.just(it)
            }
            .cast(ConfigVVMAccountViewState::class.java)
            .startWithItem(ConfigVVMAccountViewState.Loading)
            .onErrorReturn { ConfigVVMAccountViewState.ErrorReceivingData(it) }
    }
}
