/*
 * Lets the user edit one vehicle's driver details for an accident statement and returns the edited
 * driver to the caller as the activity result. launch puts the insurance, driver and optional
 * phones into the intent, and the activity reads them lazily. When the presenter renders a
 * SearchRequestedState, the activity stores the countries, loads the license categories and fills
 * the form, either from the saved driver or from the policy holder data. A save click copies the
 * form into that same driver object, which CompletedState then returns. The country is picked on a
 * separate search screen that reports back through onActivityResult, and four fields are validated
 * live through one shared actionSubject.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_driver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import dateutils.portugalZoneId
import dateutils.toLocalDate
import dateutils.toLocalDateTime
import databinding.ActivityAccidentStatementVehicleDetailDriverBinding
import forms.UserFormValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setMaxDateToAdult
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.DriverDetailsToUpdate
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.DriverLicenseType
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.CountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import strings.isValidEmail
import validation.ValidationAction
import validation.ValidationState
import validation.dateValidationEvents
import validation.observeValidations
import validation.showValidationErrors
import validation.toValidationState
import validation.validationEvents
import viewevents.clicks
import views.VehicleDetailDriverView

class VehicleDetailDriverActivity(
    override val bindingInflater: (LayoutInflater) -> ActivityAccidentStatementVehicleDetailDriverBinding = ActivityAccidentStatementVehicleDetailDriverBinding::inflate
) : BaseVVMultiservicesActivity<VehicleDetailDriverView, VehicleDetailDriverPresenter, ActivityAccidentStatementVehicleDetailDriverBinding>(),
    VehicleDetailDriverView {
    companion object {
        /**
         * Starts the screen for a result under requestCode. The driver and insurance arguments are
         * non-null because the lazy readers below use !!; phones may be null.
         */
        fun launch(
            activity: Activity,
            requestCode: Int,
            vehicleDetailInsurance: AccidentStatementData.Vehicle.Insurance,
            vehicleDetailDriver: AccidentStatementData.Vehicle.Driver,
            phones: AccidentStatementData.DriversPhones?
        ) {
            val intent = Intent(
                activity,
                VehicleDetailDriverActivity::class.java
            ).apply {
                // These keys must match the ones the lazy properties read back. The driver key is
                // also the one used for the result intent.
                putExtra("EXTRA_VEHICLE_INSURANCE", vehicleDetailInsurance)
                putExtra("EXTRA_VEHICLE_DRIVER", vehicleDetailDriver)
                putExtra("EXTRA_DRIVERS_PHONES", phones)
            }
            ActivityNavigator.startForResult(activity, intent, requestCode)
        }
    }

    @Inject
    lateinit var userFormValidator: UserFormValidator

    /**
     * Passed to every field's validationEvents and also used by render's ErrorMessageState branch,
     * so the field checks and the error display share one subject.
     */
    private val actionSubject: PublishSubject<ValidationAction> = ValidationAction.createSubject()

    /**
     * Only setCountries fills this list, from a SearchRequestedState. Until then it is empty, so
     * selectCountry matches nothing and the search screen receives an empty list.
     */
    private var countries: List<Country> = emptyList()

    /**
     * Each non-null assignment writes the country's name into tiCountry. Assigning null leaves the
     * shown text unchanged.
     */
    private var selectedCountry: Country? by Delegates.observable(
        null
    ) { _, _, value: Country? ->
        if (value != null) {
            binding.tiCountry.text = value.countryName
        }
    }

    /**
     * Read on first access. If the extra is missing, !! throws at that moment.
     */
    private val vehicleDetailInsurance: AccidentStatementData.Vehicle.Insurance by lazy {
        intent.getParcelableExtra("EXTRA_VEHICLE_INSURANCE")!!
    }

    private val vehicleDetailDriver: AccidentStatementData.Vehicle.Driver by lazy {
        intent.getParcelableExtra("EXTRA_VEHICLE_DRIVER")!!
    }

    /**
     * Optional. When the extra is absent, both the cellphone validator and DriverDetailsToUpdate
     * receive null phones.
     */
    private val driversPhones: AccidentStatementData.DriversPhones? by lazy {
        intent.getParcelableExtra("EXTRA_DRIVERS_PHONES")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tbVehicleDetailDriver.setupToolbar(getString(R.string.driver_data))
        showToolbar(ToolbarHome.ARROW)
        binding.tibBirthDate.setMaxDateToAdult()
        setupValidations()
        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only request code 1 with RESULT_OK and an EXTRA_START_MODEL extra is handled; every
        // other result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && intent?.hasExtra("EXTRA_START_MODEL") == true) {
            val result =
                intent.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")
            if (result != null) {
                val model = result.model
                val viewId = result.viewId
                val countryId = binding.tiCountry.id
                // The result carries the id of the view that opened the search, so only results
                // for tiCountry are applied. The cast fails with ClassCastException if the data is
                // not a Country.
                if (viewId == countryId) {
                    selectCountry(model.data as Country)
                }
            }
        }
    }

    override fun render(viewState: VehicleDetailDriverViewState) {
        // Returns early when isViewDestroyed reports true, so late states touch no views.
        if (isViewDestroyed()) return

        when (viewState) {
            is VehicleDetailDriverViewState.Charging -> showLoading()
            is VehicleDetailDriverViewState.SearchRequestedState -> {
                hideLoading()
                // Countries must be stored before fillFields runs, because selectCountry looks the
                // country up in this list. In the reverse order the country field would stay
                // blank.
                setCountries(viewState.countries)
                setDriverLicenseTypes(viewState.driverLicenses)
                fillFields()
            }
            is VehicleDetailDriverViewState.FieldsVisibleState -> hideLoading()
            is VehicleDetailDriverViewState.ErrorMessageState -> actionSubject.showValidationErrors()
            is VehicleDetailDriverViewState.CompletedState -> {
                val intent = Intent().apply {
                    // This is the same object that saveDriverDetails wrote into, so the result
                    // carries the edited values and isSaved = true.
                    putExtra("EXTRA_VEHICLE_DRIVER", vehicleDetailDriver)
                }
                setResult(RESULT_OK, intent)
                finishAfterTransition()
            }
        }
    }

    private fun setCountries(list: List<Country>) {
        countries = list
    }

    private fun setDriverLicenseTypes(items: List<DriverLicenseType>) {
        binding.tiCategory.setItems(this, items, false)
    }

    private fun setupClickListeners() {
        binding.tiCountry.setOnClickListener {
            // Passes the current country list and tiCountry's id. That id comes back in the search
            // result and is what onActivityResult compares against.
            VVAutocompleteSearchActivity.start(
                this,
                CountrySearchData(
                    countries,
                    binding.tiCountry.id,
                    VVColor.Toolbar.DARK_GRADIENT
                )
            )
        }
    }

    override fun saveDriverDetails(): Observable<DriverDetailsToUpdate> {
        // On each save click the lambda copies the form into vehicleDetailDriver in place, then
        // pairs it with the known phones in a DriverDetailsToUpdate.
        return binding.btnSaveDriver.clicks().f0 {
            // With isSaved set, fillFields restores the form from this driver instead of the
            // insurance data when the driver is passed to launch again.
            vehicleDetailDriver.isSaved = true
            // The NIF is read through rawText, the same value the NIF validator checks.
            vehicleDetailDriver.nif = binding.etNif.rawText
            vehicleDetailDriver.name = binding.etName.text
            vehicleDetailDriver.surname = binding.etSurname.text
            vehicleDetailDriver.address = binding.etAddress.text
            vehicleDetailDriver.postalCode = binding.etPostalCode.text
            vehicleDetailDriver.country = selectedCountry

            vehicleDetailDriver.birthDate = binding.tibBirthDate.date

            vehicleDetailDriver.cellphone = binding.etCellphone.text
            vehicleDetailDriver.email = binding.etEmail.text

            vehicleDetailDriver.drivingLicenseNumber = binding.etDrivingLicense.text
            // The cast to a nullable type keeps an unselected category as null.
            vehicleDetailDriver.category =
                binding.tiCategory.selectedItem as DriverLicenseType?
            vehicleDetailDriver.validateDate = binding.tibValidateDate.date

            DriverDetailsToUpdate(vehicleDetailDriver, driversPhones?.phones)
        }
    }

    /**
     * Emits one Unit as soon as it is subscribed, then completes.
     */
    override fun continueClicks(): Observable<Unit> {
        return Observable.just(Unit)
    }

    private fun fillFields() {
        // A driver that was saved before is restored field by field. Otherwise the form is
        // prefilled from the policy holder.
        if (vehicleDetailDriver.isSaved) {
            binding.etNif.text = vehicleDetailDriver.nif
            binding.etName.text = vehicleDetailDriver.name
            binding.etSurname.text = vehicleDetailDriver.surname
            binding.etAddress.text = vehicleDetailDriver.address
            binding.etPostalCode.text = vehicleDetailDriver.postalCode
            selectCountry(vehicleDetailDriver.country)

            // Stored dates become LocalDateTime in portugalZoneId for the picker. A null date
            // passes null to setDate.
            binding.tibBirthDate.setDate(vehicleDetailDriver.birthDate?.let {
                it.toLocalDateTime(
                    portugalZoneId
                )
            })
            binding.etCellphone.text = vehicleDetailDriver.cellphone
            binding.etEmail.text = vehicleDetailDriver.email

            binding.etDrivingLicense.text = vehicleDetailDriver.drivingLicenseNumber
            selectCategory(vehicleDetailDriver.category)
            binding.tibValidateDate.setDate(vehicleDetailDriver.validateDate?.let {
                it.toLocalDateTime(
                    portugalZoneId
                )
            })
        } else {
            // Policy holder prefill. Category, birth date and validity date are not touched on
            // this path.
            binding.etNif.text = vehicleDetailInsurance.nif
            binding.etName.text = vehicleDetailInsurance.takerName
            binding.etSurname.text = vehicleDetailInsurance.takerSurname
            binding.etAddress.text = vehicleDetailInsurance.takerAddress
            binding.etPostalCode.text = vehicleDetailInsurance.takerPostalCode
            // The policy holder's contact holds either an e-mail or a phone number
            if (vehicleDetailInsurance.takerPhoneMail.isValidEmail()) {
                // Only one of etEmail and etCellphone is set here; the other keeps whatever text
                // it already had.
                binding.etEmail.text = vehicleDetailInsurance.takerPhoneMail
            } else {
                binding.etCellphone.text = vehicleDetailInsurance.takerPhoneMail
            }
            selectCountry(vehicleDetailInsurance.takerCountry)
        }
    }

    private fun selectCategory(type: DriverLicenseType?) {
        if (type != null) {
            // Matches on code. When no item matches, indexOfFirst yields -1, and that value goes
            // to selectPosition as is.
            val index = binding.tiCategory.items.indexOfFirst { category ->
                category.code == type.code
            }
            binding.tiCategory.selectPosition(index)
        } else {
            binding.tiCategory.clearSelection()
        }
    }

    private fun selectCountry(country: Country?) {
        // Looks the country up by countryId in countries, so selectedCountry holds the list's own
        // instance. With no match, or an empty list, selectedCountry keeps its previous value.
        countries.find { it.countryId == country?.countryId }?.let {
            selectedCountry = it
        }
    }

    fun setupValidations() {
        // Each pair joins a field's validation stream, whose lambda reruns the matching
        // UserFormValidator check, with the state assumed before any event arrives. Only the birth
        // date starts invalid; the other three start valid. btnSaveDriver and this activity are
        // also handed to observeValidations, and compositeDisposable holds the subscriptions.
        compositeDisposable.observeValidations(
            binding.etNif.validationEvents(
                actionSubject
            ).O {
                userFormValidator.validateNif(
                    binding.etNif.rawText,
                    it.showMessage
                ).toValidationState(binding.etNif)
            } to ValidationState.valid(),
            binding.etCellphone.validationEvents(
                actionSubject
            ).O {
                // The cellphone is optional and is checked against driversPhones, which may be
                // null.
                userFormValidator.validateCellphone(
                    inputCellphone = binding.etCellphone.text,
                    isCellphoneOptional = true,
                    isSubscriber = true,
                    showMessage = it.showMessage,
                    currentPhoneList = driversPhones?.phones
                ).toValidationState(binding.etCellphone)
            } to ValidationState.valid(),
            binding.tibBirthDate.dateValidationEvents(
                actionSubject
            ).O {
                // The picker's date is converted with toLocalDate before validation; an empty
                // picker passes null.
                userFormValidator.validateBirthDate(
                    binding.tibBirthDate.date?.toLocalDate(),
                    false,
                    showMessage = it.showMessage
                ).toValidationState(binding.tibBirthDate)
            } to ValidationState.invalid(),
            binding.etEmail.validationEvents(
                actionSubject
            ).O {
                // Like the other fields, this uses the event's showMessage flag, so the triggering
                // event decides whether a message is shown.
                userFormValidator.validateEmail(
                    binding.etEmail.text,
                    true,
                    it.showMessage
                ).toValidationState(binding.etEmail)
            } to ValidationState.valid(),
            activity = this,
            button = binding.btnSaveDriver
        )
    }
}
