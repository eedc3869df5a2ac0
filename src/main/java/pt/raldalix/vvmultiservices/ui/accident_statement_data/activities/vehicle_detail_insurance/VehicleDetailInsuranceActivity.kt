/*
 * Screen for entering or editing a vehicle's insurance data in an accident statement.
 * Starter.start passes an optional UserInformation and a required Insurance object as intent
 * extras. render receives view states: Charging supplies the company and country lists and fills
 * the form the first time it arrives. The company and country fields open
 * VVAutocompleteSearchActivity, and its picks come back through onActivityResult, matched by view
 * id. Save clicks write the form into the same Insurance instance, which is returned as the
 * activity result when SearchRequestedState arrives.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_insurance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kotlin.properties.Delegates

import views.AddAssociatedUserView

import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementVehicleDetailInsuranceBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.InsuranceCompany
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.UserInformation
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.CountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleInsuranceSearchData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleInsurance
import validators.InsuranceFormValidator
import navigation.ActivityNavigator
import validation.ValidationEvent
import validation.ValidationState
import validation.applyValidation
import validation.observeButtonValidation
import validation.observeTextValidation
import validation.subscribeValidations
import validation.triggerValidation

/**
 * The binding inflater is a constructor parameter with a default, so the inflate function that
 * getViewBindingInflater hands to the base activity can be replaced.
 */
class VehicleDetailInsuranceActivity(private val viewBindingLayoutInflater: ((LayoutInflater) -> ActivityAccidentStatementVehicleDetailInsuranceBinding) = ActivityAccidentStatementVehicleDetailInsuranceBinding::inflate) : BaseVVMultiservicesActivity<AddAssociatedUserView, AddAssociatedUserPresenter, ActivityAccidentStatementVehicleDetailInsuranceBinding>(), AddAssociatedUserView {
    companion object Starter {
        private const val EXTRA_USER_INFORMATION = "EXTRA_USER_INFORMATION"
        private const val EXTRA_VEHICLE_INSURANCE = "EXTRA_VEHICLE_INSURANCE"

        /**
         * Both extras are always written, even when information is null, and requestCode goes
         * unchanged to ActivityNavigator.launchForResult.
         */
        fun start(activity: Activity, requestCode: Int, information: UserInformation?, vehicleDetailInsurance: AccidentStatementData.Vehicle.Insurance) {
            ActivityNavigator.launchForResult(activity, Intent(activity, VehicleDetailInsuranceActivity::class.java).apply {
                putExtra(EXTRA_USER_INFORMATION, information)
                putExtra(EXTRA_VEHICLE_INSURANCE, vehicleDetailInsurance)
            }, requestCode)
        }
    }

    override fun getViewBindingInflater(): ((LayoutInflater) -> ActivityAccidentStatementVehicleDetailInsuranceBinding) = viewBindingLayoutInflater

    @Inject lateinit var insuranceFormValidator: InsuranceFormValidator

    /**
     * fillForm runs only while this equals false, so if it were set to null the form would never
     * be filled.
     */
    private var dataLoaded: Boolean? = false
    private val pageSubject: PublishSubject<ValidationEvent> = ValidationEvent.createSubject()
    private val userInformation by lazy { intent.getParcelableExtra<UserInformation>(EXTRA_USER_INFORMATION) }
    /**
     * The !! means that reading this property throws if the activity was launched without
     * EXTRA_VEHICLE_INSURANCE.
     */
    private val vehicleInsurance by lazy { intent.getParcelableExtra<AccidentStatementData.Vehicle.Insurance>(EXTRA_VEHICLE_INSURANCE)!! }
    private var companies: List<InsuranceCompany> = emptyList()
    private var countries: List<Country> = emptyList()
    /**
     * Assigning a company writes its name into tiCompany, but assigning null leaves the field text
     * unchanged.
     */
    private var selectedCompany: InsuranceCompany? by Delegates.observable<InsuranceCompany?>(null) { _, _, newValue ->
        newValue?.let { binding.tiCompany.setText(it.companyName) }
    }
    private var selectedCountry: Country? by Delegates.observable<Country?>(null) { _, _, newValue ->
        newValue?.let { binding.tiCountry.setText(it.countryName) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.tbVehicleDetailInsurance, getString(R.string.data_insurance))
        setupToolbarHome(ToolbarHome.ARROW)
        setupValidation()
        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code, or any result other than RESULT_OK, are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                if (intent.hasExtra("EXTRA_START_MODEL")) {
                    val startModel: VVAutocompleteSearchResult? =
                        intent.getParcelableExtra("EXTRA_START_MODEL")
                    startModel?.let {
                        val model = it.model
                        val callerId = it.viewId
                        // Each picker passes its own view id in its search data (see
                        // setupClickListeners), so viewId tells which field the result belongs to.
                        when (callerId) {
                            binding.tiCompany.id -> {
                                // The cast and the two !! throw if the item is not a
                                // VehicleInsurance or lacks an id or name. selectCompany then
                                // replaces the built company with the matching entry from
                                // companies.
                                val insurance = model.item as VehicleInsurance
                                selectCompany(InsuranceCompany(insurance.id!!, insurance.name!!))
                            }
                            binding.tiCountry.id -> selectCountry(model.item as Country)
                        }
                    }
                }
            }
        }
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        // States that arrive after the screen is closed are dropped.
        if (isFragmentClosed()) return
        when (viewState) {
            is AddAssociatedUserViewState.CompletedState -> showLoading()
            is AddAssociatedUserViewState.SearchRequestedState -> {
                // This returns the same vehicleInsurance instance that saveInsuranceStream
                // mutated, so the caller gets the saved values.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_VEHICLE_INSURANCE, vehicleInsurance) })
                finishAfterTransition()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> handleError(viewState.error)
            is AddAssociatedUserViewState.ErrorMessageState -> {
                // Re-run the form validation when the error was not shown as a dialog
                if (!handleError(viewState.error, false)) {
                    pageSubject.triggerValidation()
                }
            }
            is AddAssociatedUserViewState.Charging -> {
                hideLoading()
                companies = viewState.companies
                countries = viewState.countries
                // The form is filled only on the first Charging state. Later ones refresh the
                // lists without overwriting what the user typed.
                if (dataLoaded == false) {
                    fillForm()
                    dataLoaded = true
                }
            }
            else -> {}
        }
    }

    /**
     * Each click mutates vehicleInsurance in place and emits it. Field values are read at click
     * time, and company and country come from the current selections, not from the field text.
     */
    override fun saveInsuranceStream(): Observable<AccidentStatementData.Vehicle.Insurance> = binding.btnSaveInsurance.clicks().map {
        vehicleInsurance.apply {
            isSaved = true
            company = selectedCompany
            policyNumber = binding.etPolicyNumber.text
            // The NIF field is read through rawText, as in fillForm's counterpart and in
            // validation, while the other fields use text.
            nif = binding.etNif.rawText
            takerName = binding.etTakerName.text
            takerSurname = binding.etTakerSurname.text
            takerAddress = binding.etTakerAddress.text
            takerPostalCode = binding.etTakerPostalCode.text
            takerCountry = selectedCountry
            takerPhoneMail = binding.edPhoneEmail.text
        }
    }

    override fun navigationClicks(): Observable<Unit> = observeInitialState()

    /**
     * The lists passed here are whatever the last Charging state delivered, so before that the
     * pickers open with empty lists.
     */
    private fun setupClickListeners() = with(binding) {
        tiCompany.setOnClickListener {
            VVAutocompleteSearchActivity.LAUNCHER.start(
                this@VehicleDetailInsuranceActivity,
                VehicleInsuranceSearchData(companies.map { VehicleInsurance(it.companyCode, it.companyName) }, tiCompany.id, Toolbar.DARK_GRADIENT)
            )
        }
        tiCountry.setOnClickListener {
            VVAutocompleteSearchActivity.LAUNCHER.start(
                this@VehicleDetailInsuranceActivity,
                CountrySearchData(countries, tiCountry.id, Toolbar.DARK_GRADIENT)
            )
        }
    }

    /**
     * The company is kept only if its companyCode exists in companies. A null or unknown company
     * leaves the previous selection in place. For example, calling this before Charging, with
     * companies empty, selects nothing.
     */
    private fun selectCompany(company: InsuranceCompany?) {
        val country = companies.find { company?.companyCode == it.companyCode }
        country?.let { selectedCompany = it }
    }

    /**
     * This works the same way as selectCompany, matching on countryId, so countries outside the
     * loaded list are never selected.
     */
    private fun selectCountry(country: Country?) {
        val countryResult = countries.find { country?.countryId == it.countryId }
        countryResult?.let { selectedCountry = it }
    }

    private fun fillForm() = with(binding) {
        // A previously saved insurance is restored in full. Otherwise, selected fields are
        // prefilled from the user information when it is present.
        if (vehicleInsurance.isSaved) {
            selectCompany(vehicleInsurance.company)
            etPolicyNumber.setText(vehicleInsurance.policyNumber)
            etNif.setText(vehicleInsurance.nif)
            etTakerName.setText(vehicleInsurance.takerName)
            etTakerSurname.setText(vehicleInsurance.takerSurname)
            etTakerAddress.setText(vehicleInsurance.takerAddress)
            etTakerPostalCode.setText(vehicleInsurance.takerPostalCode)
            selectCountry(vehicleInsurance.takerCountry)
            edPhoneEmail.setText(vehicleInsurance.takerPhoneMail)
        } else {
            userInformation?.let {
                // The NIF field is filled from the insurer value, and the taker address is not
                // prefilled.
                etNif.setText(it.insurer)
                etTakerName.setText(it.firstName)
                etTakerSurname.setText(it.lastName)
                etTakerPostalCode.setText(it.postalCode)
                selectCountry(it.otherCountry)
                // The phone is used when it is non-null, otherwise the email.
                edPhoneEmail.setText(it.phone ?: it.email)
            }
        }
    }

    /**
     * Company and policy number are marked required, while NIF and phone/email are marked
     * optional. Each check runs on its field's events or on a pageSubject trigger, and
     * btnSaveInsurance is passed along with the pairs to subscribeValidations.
     */
    fun setupValidation(): Unit = with(binding) {
        compositeDisposable.subscribeValidations(
            arrayOf(
                tiCompany.observeButtonValidation(pageSubject).flatMap {
                    // The company check validates the selected company's code rather than the
                    // field text, so typed text without a selection is validated as a null code.
                    insuranceFormValidator.validateCompany(selectedCompany?.companyCode).applyValidation(tiCompany)
                } to ValidationState.required(),
                etPolicyNumber.observeTextValidation(pageSubject).flatMap {
                    insuranceFormValidator.validatePolicyNumber(etPolicyNumber.text).applyValidation(etPolicyNumber)
                } to ValidationState.required(),
                etNif.observeTextValidation(pageSubject).flatMap {
                    insuranceFormValidator.validateNif(etNif.rawText, false).applyValidation(etNif)
                } to ValidationState.optional(),
                edPhoneEmail.observeTextValidation(pageSubject).flatMap { event ->
                    insuranceFormValidator.validatePhoneOrEmail(edPhoneEmail.text, false, event.origin).applyValidation(edPhoneEmail)
                } to ValidationState.optional()
            ),
            this@VehicleDetailInsuranceActivity,
            btnSaveInsurance
        )
    }
}
