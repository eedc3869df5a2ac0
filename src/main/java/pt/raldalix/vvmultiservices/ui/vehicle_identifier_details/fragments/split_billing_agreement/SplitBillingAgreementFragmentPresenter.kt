/*
 * Drives the split billing agreement screen, turning two kinds of view intents into a stream of
 * view states for the renderer. A vehicle identifier intent loads fresh vehicle data, deal details
 * and mobility add-on info together. An add-on change intent submits a split bill request. Both
 * streams are merged into one, so the renderer sees their states in arrival order. Each inner
 * stream first emits a loading state and turns any failure into an error state, so the merged
 * intent stream keeps running.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement

import agreement.SplitBillingAgreementIntent
import agreement.SplitBillingAgreementViewState
import application.SplitBillApplicationIdentifier
import io.reactivex.Observable
import io.reactivex.Single.zip
import pt.raldalix.domain.interactors.split_bill.SplitBillInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import refresh.ForcedRefresh
import render.StateRenderer
import splitbill.SplitBillRequest

class SplitBillingAgreementFragmentPresenter constructor(
    private val splitBillInteractor: SplitBillInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<SplitBillingAgreementIntent, SplitBillingAgreementViewState>() {

    override fun bindIntents() {
        // flatMap does not cancel earlier loads, so states from an older load can still arrive
        // after a newer intent.
        val startInitialLoadingIntent = intent(SplitBillingAgreementIntent::vehicleIdentifierIntent)
            .flatMap { startInitialLoading(it) }

        val changeAddonStateIntent = intent(SplitBillingAgreementIntent::changeAddonIntent)
            .flatMap { changeAddonState(it) }

        // Because errors are caught inside each inner stream, neither source ever errors here and
        // the merged subscription stays open.
        val allIntents = Observable.merge(startInitialLoadingIntent, changeAddonStateIntent)

        subscribeViewState(allIntents, StateRenderer::render)
    }

    override fun getViewStateClass(): Class<SplitBillingAgreementViewState.InitialLoaded> =
        SplitBillingAgreementViewState.InitialLoaded::class.java

    // Call Functions

    private fun startInitialLoading(
        vehicleIdentifier: VehicleIdentifier
    ): Observable<SplitBillingAgreementViewState> =
        zip(
            vehicleIdentifierInteractor.getVehicleIdentifier(
                ForcedRefresh,
                vehicleIdentifier.id
            ),
            splitBillInteractor.getDealDetail(
                vehicleIdentifier.isOwner,
                vehicleIdentifier.id.toString()
            ),
            splitBillInteractor.getMobilityAddOnInfo(SplitBillApplicationIdentifier),
            { updatedVehicleIdentifier, splitBillDealDetail, splitBillMobilityAddOnDetail ->
                SplitBillingAgreementViewState.InitialLoaded(
                    updatedVehicleIdentifier,
                    splitBillDealDetail,
                    // An empty add-on detail is passed on as absent
                    if (splitBillMobilityAddOnDetail.isEmpty) null else splitBillMobilityAddOnDetail
                )
            }
        )
            .toObservable()
            .ofType(SplitBillingAgreementViewState::class.java)
            .startWith(SplitBillingAgreementViewState.InitialLoading)
            .onErrorReturn {
                // This sits after startWith, so the view always gets InitialLoading first, then
                // either InitialLoaded or this error, and then the load ends.
                SplitBillingAgreementViewState.InitialLoadError(it)
            }

    private fun changeAddonState(
        splitBillingRequest: SplitBillRequest
    ): Observable<SplitBillingAgreementViewState> {
        // A missing flag counts as false, so a request with isActive null reports its loading,
        // success and error states as a deactivation.
        val isAddonActive = splitBillingRequest.isActive ?: false

        // The success state is emitted only once the submit call completes; ofType widens it to
        // the base view state type so that startWith and onErrorReturn can emit the other states.
        return splitBillInteractor.submitSplitBill(splitBillingRequest)
            .andThen(Observable.just(SplitBillingAgreementViewState.ChangeAddonSuccess(isAddonActive)))
            .ofType(SplitBillingAgreementViewState::class.java)
            .startWith(SplitBillingAgreementViewState.ChangeAddonLoading(isAddonActive))
            .onErrorReturn {
                // The error keeps the requested add-on state, so the view knows which change
                // failed.
                SplitBillingAgreementViewState.ChangeAddonError(it, isAddonActive)
            }
    }
}
