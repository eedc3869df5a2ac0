/*
 * Drives the split billing cancel confirmation screen: each add-on change intent submits a split
 * bill request and emits a loading state, then either success or an error state. Unlike the
 * agreement screen, there is no initial loading here, and the states carry no add-on flag.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_cancel_confirmation

import cancelconfirmation.SplitBillingCancelConfirmationIntent
import cancelconfirmation.SplitBillingCancelConfirmationViewState
import io.reactivex.Observable
import mvi.BaseMviPresenter
import pt.raldalix.domain.interactors.split_bill.SplitBillInteractor
import render.StateRenderer
import splitbill.SplitBillRequest

class SplitBillingCancelConfirmationActivityPresenter constructor(
    private val splitBillInteractor: SplitBillInteractor
) : BaseMviPresenter<SplitBillingCancelConfirmationIntent, SplitBillingCancelConfirmationViewState>() {

    override fun bindIntents() {
        val changeAddonStateIntent = intent(SplitBillingCancelConfirmationIntent::changeAddonIntent)
            .flatMap { changeAddonState(it) }

        // flatMap runs each submission on its own, so overlapping submissions can interleave their
        // states.
        subscribeViewState(changeAddonStateIntent, StateRenderer::render)
    }

    // Call Functions

    private fun changeAddonState(
        splitBillingRequest: SplitBillRequest
    ): Observable<SplitBillingCancelConfirmationViewState> {
        // Success is emitted only after the submit call completes; a failure becomes
        // ChangeAddonError and the intent stream stays alive.
        return splitBillInteractor.submitSplitBill(splitBillingRequest)
            .andThen(Observable.just(SplitBillingCancelConfirmationViewState.ChangeAddonSuccess))
            .ofType(SplitBillingCancelConfirmationViewState::class.java)
            .startWith(SplitBillingCancelConfirmationViewState.ChangeAddonLoading)
            .onErrorReturn {
                SplitBillingCancelConfirmationViewState.ChangeAddonError(it)
            }
    }
}
