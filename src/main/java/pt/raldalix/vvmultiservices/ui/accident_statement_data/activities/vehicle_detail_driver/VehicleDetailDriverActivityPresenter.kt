/*
 * Turns the driver-detail screen's load and save intents into view states and passes their merged
 * stream to render with StateRenderer::renderState. A load fetches countries and driver licence
 * types together and reports Loading, then Loaded or LoadError. A save runs the driver fields
 * through UserFormValidator one check at a time and reports Saving or ValidateError. Both branches
 * use switchMap, so a repeated intent of the same kind drops the work still running for the
 * previous one.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_driver

import driverdetail.ConsumptionViewState
import driverdetail.VehicleDetailDriverViewState
import io.reactivex.Observable
import io.reactivex.Single
import lookup.CountryLookup
import lookup.LookupSource
import lookup.VehicleInfoRequest
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.DriverDetailsToUpdate
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import remoteconfig.RemoteConfigInteractor
import renderer.StateRenderer
import utils.formatDate
import validation.UserFormValidator

class VehicleDetailDriverActivityPresenter(
    private val accidentStatementInteractor: AccidentStatementInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val userFormValidator: UserFormValidator
) : BaseVVMultiservicesPresenter<ConsumptionViewState, VehicleDetailDriverViewState>() {

    //region Properties
    private val countryLookup: CountryLookup
    private val lookupSource: LookupSource
    //endregion

    //region Constructor
    init {
        countryLookup = CountryLookup()
        // countryLookup must be assigned first because lookupSource is built from it, and
        // loadInformation hands lookupSource to getDriverLicenseTypes.
        lookupSource = LookupSource(countryLookup)
    }
    //endregion

    //region Methods
    override fun bindIntents() {
        val loadInformationViewState = intent(ConsumptionViewState::loadInformationIntent)
            .switchMap { loadInformation() }

        val validateAndSaveVehicleDriverViewState = intent(ConsumptionViewState::validateAndSaveDriverIntent)
            .switchMap { driverToUpdate: DriverDetailsToUpdate -> validateAndSaveVehicleDriverData(driverToUpdate) }

        val observable = Observable.merge(
            loadInformationViewState,
            validateAndSaveVehicleDriverViewState
        )

        render(
            observable,
            StateRenderer::renderState
        )
    }

    private fun loadInformation(): Observable<VehicleDetailDriverViewState> {
        val countries = accidentStatementInteractor.getAndUpdateGetCountryList(VehicleInfoRequest.Default);
        val driversLicenseTypes = accidentStatementInteractor.getDriverLicenseTypes(lookupSource)
        // zip emits only after both Singles succeed. If either fails, the combined Single fails
        // and the error reaches onErrorReturn below, so a failed country fetch also discards the
        // licence types.
        val loaded = Single.zip(countries, driversLicenseTypes) { countries, driverLicenseTypes ->
            VehicleDetailDriverViewState.Loaded(countries, driverLicenseTypes)
        }
        // The cast widens Loaded to the base state type, so Loading can be prepended and LoadError
        // returned in the same stream.
        return loaded
            .flatMapObservable { Observable.just(it) }
            .cast(VehicleDetailDriverViewState::class.java)
            .startWith(VehicleDetailDriverViewState.Loading)
            .onErrorReturn { VehicleDetailDriverViewState.LoadError(it) }
    }

    private fun validateAndSaveVehicleDriverData(driverToUpdate: DriverDetailsToUpdate): Observable<VehicleDetailDriverViewState> {
        val driver = driverToUpdate.driver
        // Each check starts only after the previous one completes, and the first failure ends the
        // chain. An invalid licence number therefore emits only ValidateError, leaving name, birth
        // date and licence country unchecked. A null birth date reaches the validator as null.
        return userFormValidator
            .validateLicenseNumber(driver.licenseNumber)
            .andThen(
                userFormValidator.validateDriverName(
                    driver.name,
                    true,
                    true,
                    countryId = driverToUpdate.countryId
                )
            )
            .andThen(
                userFormValidator
                    .validateBirthDate(
                        driver.birthDate?.formatDate(),
                        false
                    )
            )
            .andThen(
                userFormValidator
                    .validateLicenseCountry(
                        driver.licenseCountry,
                        false
                    )
            )
            .andThen(
                Observable.just(VehicleDetailDriverViewState.Saving(driver))
            )
            .cast(VehicleDetailDriverViewState::class.java)
            .onErrorReturn { VehicleDetailDriverViewState.ValidateError(it) }
    }
    //endregion
}
