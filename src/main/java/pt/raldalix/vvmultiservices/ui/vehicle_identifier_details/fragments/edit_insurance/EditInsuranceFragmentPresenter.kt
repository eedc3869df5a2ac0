/*
 * Turns the edit-insurance screen's two view intents into EditInsuranceViewState values and
 * renders them on the view. One flow fetches the insurance types and the other saves a changed
 * vehicle, both through the vehicle identifier interactor. Each flow emits a loading state before
 * its result and maps its failure to an error state, so the error reaches the view as an ordinary
 * state.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_insurance

import vehiclerequest.VehicleIdentifierRequest
import editinsurance.EditInsuranceView
import editinsurance.EditInsuranceViewState
import rx.Observable
import insurance.InsuranceSource
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

class EditInsuranceFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<EditInsuranceView, EditInsuranceViewState>() {

    private val insuranceSource = InsuranceSource

    /**
     * Emits InsuranceTypesLoading, then InsuranceTypesLoaded with the response, or
     * InsuranceTypesError if the fetch fails.
     */
    private fun loadInsuranceTypes() =
        vehicleIdentifierInteractor
            .getInsuranceTypes(insuranceSource)
            .toObservable()
            .map(InsuranceTypesLoadedMapper)
            .ofType(EditInsuranceViewState::class.java)
            .startWith(EditInsuranceViewState.InsuranceTypesLoading)
            .onErrorReturn(InsuranceTypesErrorMapper)

    /**
     * Builds a request from the view's VehicleIdentifier, then emits UpdateLoading and, once the
     * Completable finishes, UpdateSuccess. ofType widens the success value so startWith can put
     * the loading state first. A failure becomes UpdateError.
     */
    private fun updateVehicle(vehicle: VehicleIdentifier) =
        vehicleIdentifierInteractor
            .updateVehicle(VehicleIdentifierRequest.from(vehicle))
            .andThen(Observable.just(EditInsuranceViewState.UpdateSuccess))
            .ofType(EditInsuranceViewState::class.java)
            .startWith(EditInsuranceViewState.UpdateLoading)
            .onErrorReturn(UpdateVehicleErrorMapper)

    override fun bindIntents() {

        // switchMap stops forwarding states from an earlier load when the intent fires again.
        val loadInsuranceTypesIntent = intent(EditInsuranceView::loadInsuranceTypesIntent)
            .switchMap { loadInsuranceTypes() }

        // A new save from the view replaces an unfinished one's states in the stream.
        val updateVehicleIntent = intent(EditInsuranceView::updateVehicleIntent)
            .switchMap { vehicle -> updateVehicle(vehicle) }

        val viewState = Observable.merge(
            updateVehicleIntent,
            loadInsuranceTypesIntent
        )

        render(viewState, EditInsuranceView::renderState)
    }
}
