/*
 * Turns the insurance-detail screen's load and save intents into view states and passes their
 * merged stream to render with StateRenderer::renderState. A load fetches insurance companies and
 * countries together and reports Loading, then Loaded or LoadError. A save checks company id,
 * policy number, start date and end date in order with InsuranceFormValidator and reports Saving
 * or ValidateError. switchMap on each intent drops the previous run of the same kind when a new
 * one arrives.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_insurance

import insurancedetail.ConsumptionViewState
import insurancedetail.VehicleDetailInsuranceViewState
import io.reactivex.Observable
import io.reactivex.Single
import lookup.InsuranceLookup
import lookup.InsuranceLookupSource
import lookup.VehicleInfoRequest
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import validation.InsuranceFormValidator

class VehicleDetailInsuranceActivityPresenter(
    private val accidentStatementInteractor: AccidentStatementInteractor,
    private val insuranceFormValidator: InsuranceFormValidator
) : BaseVVMultiservicesPresenter<ConsumptionViewState, VehicleDetailInsuranceViewState>() {

    //region Properties
    private val insuranceLookup: InsuranceLookup
    private val insuranceLookupSource: InsuranceLookupSource
    //endregion

    //region Constructor
    init {
        insuranceLookup = InsuranceLookup()
        // insuranceLookupSource wraps insuranceLookup, so the assignment order matters, and
        // loadInformation passes it to getCompanyList.
        insuranceLookupSource = InsuranceLookupSource(insuranceLookup)
    }
    //endregion

    //region Methods
    override fun bindIntents() {
        val loadInformationViewState = intent(ConsumptionViewState::loadInformationIntent)
            .switchMap { loadInformation() }
        val validateAndSaveVehicleInsuranceViewState = intent(ConsumptionViewState::validateAndSaveInsuranceIntent)
            .switchMap { insurance: AccidentStatementData.Vehicle.Insurance -> validateAndSaveVehicleInsuranceData(insurance) }

        val observable = Observable.merge(
            loadInformationViewState,
            validateAndSaveVehicleInsuranceViewState
        )

        render(
            observable,
            StateRenderer::renderState
        )
    }

    private fun loadInformation(): Observable<VehicleDetailInsuranceViewState> {
        val insuranceCompanies = accidentStatementInteractor.getCompanyList(insuranceLookupSource)
        val countries = accidentStatementInteractor.getAndUpdateGetCountryList(VehicleInfoRequest.Default)
        // Both Singles must succeed for Loaded to be built. Either failure fails the zip and
        // becomes LoadError after Loading.
        val loaded = Single.zip(insuranceCompanies, countries) { insuranceCompanies, countries ->
            VehicleDetailInsuranceViewState.Loaded(insuranceCompanies, countries)
        }
        return loaded
            .flatMapObservable { Observable.just(it) }
            .cast(VehicleDetailInsuranceViewState::class.java)
            .startWith(VehicleDetailInsuranceViewState.Loading)
            .onErrorReturn { VehicleDetailInsuranceViewState.LoadError(it) }
    }

    private fun validateAndSaveVehicleInsuranceData(insurance: AccidentStatementData.Vehicle.Insurance): Observable<VehicleDetailInsuranceViewState> {
        // Checks are chained so each runs only after the previous one completes. A missing company
        // gives the first check a null id, and any failure stops the chain, so a bad policy number
        // leaves both dates unchecked.
        return insuranceFormValidator
            .validateInsuranceCompanyId(insurance.company?.id)
            .andThen(
                insuranceFormValidator
                    .validatePolicyNumber(insurance.policyNumber)
            )
            .andThen(
                insuranceFormValidator
                    .validateStartDate(insurance.startDate, svffRequested = false, hasException = false)
            )
            .andThen(
                insuranceFormValidator
                    .validateEndDate(insurance.endDate, svffRequested = false, hasException = false)
            )
            .andThen(Observable.just(VehicleDetailInsuranceViewState.Saving(insurance)))
            .cast(VehicleDetailInsuranceViewState::class.java)
            .startWith(VehicleDetailInsuranceViewState.Loading)
            .onErrorReturn { VehicleDetailInsuranceViewState.ValidateError(it) }
    }

    //endregion
}
