/*
 * Edits one vehicle's details for an accident statement and hands the edited data back to the
 * calling screen as an activity result. The starting vehicle data and a user flag come from the
 * launch intent. Form changes, brand picks, save clicks and a one-time load request go to the
 * presenter as observables, and the presenter answers through render, which fills the form, loads
 * models, triggers validation or finishes. Brand, model, user vehicle and country are picked in a
 * separate search screen; its result arrives in onActivityResult and is matched against the lists
 * cached here. The other-vehicle switch decides whether the user-vehicle picker or the free brand,
 * model and plate fields are editable.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import extensions.applyDebounce
import extensions.isNotNullOrEmpty
import formvalidation.ValidationEvent
import formvalidation.ValidationResult
import formvalidation.bindFormValidation
import formvalidation.editTextValidations
import formvalidation.inputButtonValidations
import formvalidation.observableValidations
import formvalidation.switchValidations
import formvalidation.toValidationResult
import formvalidation.triggerValidation
import initialdata.VehicleDetailInitialData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.ActivityNavigator
import observers.BaseObserver
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementVehicleDetailDataBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.UserInformation
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.VehicleType
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.MessageDialog
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.CountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleBrandSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleIdentifierAliasSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleModelSearchData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel
import validator.VehicleFormValidator
import vehicledetail.VehicleDetailDataView
import kotlin.properties.Delegates

/**
 * The binding inflater is a constructor parameter that defaults to the generated inflate function;
 * getViewBindingInflater returns whatever was passed in.
 */
class VehicleDetailDataActivity(
        private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementVehicleDetailDataBinding = ActivityAccidentStatementVehicleDetailDataBinding::inflate
) : BaseVVMultiservicesActivity<VehicleDetailDataView, VehicleDetailDataPresenter, ActivityAccidentStatementVehicleDetailDataBinding>(),
        VehicleDetailDataView {
    companion object {
        /**
         * Stores the flag and the vehicle data under the extra keys that isUser and
         * initialVehicleDetailData read back; the caller gets the edited data in its result for
         * requestCode.
         */
        fun launch(activity: Activity, requestCode: Int, isCurrentUser: Boolean, vehicleDetailData: AccidentStatementData.Vehicle.Data) {
            Intent(activity, VehicleDetailDataActivity::class.java).apply {
                putExtra("EXTRA_IS_USER", isCurrentUser)
                putExtra("EXTRA_VEHICLE_DATA", vehicleDetailData)
                ActivityNavigator.startForResult(activity, this, requestCode)
            }
        }
    }

    /**
     * Must be assigned before any validation stream built in setupFormValidation emits, because
     * each stream calls it; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var vehicleFormValidator: VehicleFormValidator

    /**
     * render pushes a Validate state into this subject, and every field validation stream built in
     * setupFormValidation listens to it.
     */
    private var validationSubject: PublishSubject<ValidationEvent> = ValidationEvent.createSubject()

    /**
     * Receives the selected brand each time the brand input's text changes, and is exposed through
     * brandSelected so the presenter can react to a new brand.
     */
    private val brandSubject = PublishSubject.create<VehicleBrand>()

    /**
     * These cached lists feed the search screens and are also used to resolve a picked item back
     * to the loaded instance, so picks made before they are filled are ignored.
     */
    private var brands = listOf<VehicleBrand>()

    private var models = listOf<VehicleModel>()

    private var vehicleIdentifiers = listOf<VehicleIdentifier>()

    private var userInformation = listOf<UserInformation>()

    private var countries = listOf<Country>()

    /**
     * Becomes true after the first InitialDataLoaded render. formChanged reads it only once, at
     * the moment formChanged is called, to choose its skip count.
     */
    private var initialDataLoaded = false

    /**
     * Makes loadInformation emit only for the first view-ready event.
     */
    private var vehicleDataSent = false

    private val isUser: Boolean by lazy { intent.getBooleanExtra("EXTRA_IS_USER", false) }

    /**
     * launch always puts this extra; if it is missing, the !! throws on first access.
     */
    private val initialVehicleDetailData: AccidentStatementData.Vehicle.Data by lazy { intent.getParcelableExtra<AccidentStatementData.Vehicle.Data>("EXTRA_VEHICLE_DATA")!! }

    /**
     * Each selected-value delegate writes the new value's text into its field only when the value
     * is non-null, so assigning null leaves the shown text unchanged and callers clear it
     * themselves.
     */
    private var selectedVehicleIdentifier: VehicleIdentifier? by Delegates.observable(null) { _, _, newValue: VehicleIdentifier? ->
        newValue?.let { viewBinding.tiUserVehicle.setText(it.alias ?: "") }
    }

    private var selectedBrand: VehicleBrand? by Delegates.observable(null) { _, _, newValue: VehicleBrand? ->
        newValue?.let { viewBinding.tiBrand.setText(it.name ?: "") }
    }

    private var selectedModel: VehicleModel? by Delegates.observable(null) { _, _, newValue: VehicleModel? ->
        newValue?.let { viewBinding.tiModel.setText(it.name ?: "") }
    }

    private var selectedCountry: Country? by Delegates.observable(null) { _, _, newValue: Country? ->
        newValue?.let { viewBinding.tiCountry.setText(it.name) }
    }

    /**
     * Turned off while updateFieldStates sets the switch from code, so formChanged's filters drop
     * the resulting events and clearForm does not wipe the form being restored.
     */
    private var switchListenerEnabled: Boolean = true

    /**
     * Fields only the current user needs are shown or hidden first, then validation and listeners
     * are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbVehicleDetailData, getString(R.string.vehicles_data))
        setToolbarHome(ToolbarHome.ARROW)
        setVehicleFieldsVisible(isUser)
        setupFormValidation()
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 1 that carry a search result are handled; the result's
        // view id tells which field the pick belongs to.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_START_MODEL")) {
            data.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")?.let { result ->
                val searchModel = result.searchModel
                when (result.viewId) {
                    viewBinding.tiUserVehicle.id -> {
                        // The item's type follows from the list that was sent for that field's
                        // view id, so each branch casts to that type.
                        val vehicleIdentifier = searchModel.item as VehicleIdentifier
                        // The cached instance with the same plate is kept; if no cached vehicle
                        // matches, the selection and plate stay as they were.
                        vehicleIdentifiers.firstOrNull {
                            it.licensePlate == vehicleIdentifier.licensePlate
                        }?.let {
                            selectedVehicleIdentifier = it
                            viewBinding.etVehiclePlate.setText(it.licensePlate)
                        }
                    }
                    viewBinding.tiBrand.id -> {
                        val vehicleBrand = searchModel.item as VehicleBrand
                        brands.firstOrNull {
                            it.id == vehicleBrand.id
                        }?.let {
                            // A new brand drops the old model and the cached models because they
                            // belong to the previous brand. Setting selectedBrand changes the
                            // brand text, which pushes the brand into brandSubject.
                            selectedBrand = it
                            selectedModel = null
                            viewBinding.tiModel.setText(null)
                            models = emptyList()
                            // The presenter's copy is updated only once it exists, so it stays in
                            // step with the form.
                            if (presenter.isVehicleDataInitialized()) {
                                presenter.vehicleData.brand = it
                                presenter.vehicleData.model = null
                            }
                        }
                    }
                    viewBinding.tiModel.id -> {
                        val vehicleModel = searchModel.item as VehicleModel
                        // Prefer the instance from the loaded list, falling back to the picked one
                        models.firstOrNull {
                            it.id == vehicleModel.id
                        }?.let {
                            selectedModel = it
                        } ?: run {
                            selectedModel = vehicleModel
                        }
                        if (presenter.isVehicleDataInitialized()) {
                            presenter.vehicleData.model = selectedModel
                        }
                    }
                    viewBinding.tiCountry.id -> {
                        selectCountry(searchModel.item as Country)
                    }
                }
            }
        }
    }

    /**
     * True only when the starting data had a vehicle type that differs from the new one. For
     * example, a starting type with a null new type gives true, and a null starting type always
     * gives false.
     */
    private fun hasVehicleTypeChanged(data: AccidentStatementData.Vehicle.Data) =
            initialVehicleDetailData.vehicleType?.let {
                it != data.vehicleType
            } ?: false

    override fun getViewBindingInflater(): (inflater: LayoutInflater) -> ActivityAccidentStatementVehicleDetailDataBinding =
            viewBindingLayoutInflater

    private fun updateModelEnabled() {
        // Model is editable only when a brand is shown and the other-vehicle switch is on. For
        // example, brand text "X" with the switch off leaves it disabled.
        viewBinding.tiModel.setEnabled(viewBinding.tiBrand.text.isNotNullOrEmpty() && viewBinding.swOtherVehicle.isOn())
    }

    /**
     * Sets the text directly as well, so a null brand clears the field, which the delegate alone
     * would not do.
     */
    private fun showBrand(brand: VehicleBrand?) {
        viewBinding.tiBrand.setText(brand?.name)
        selectedBrand = brand
    }

    /**
     * Accepts only a country from the loaded list with the same code, so a call before countries
     * are set, or with an unknown code, changes nothing.
     */
    private fun selectCountry(country: Country?) {
        countries.firstOrNull {
            it.code == country?.code
        }?.let {
            selectedCountry = it
        }
    }

    /**
     * The enabled state is refreshed from the new text before the model is stored.
     */
    private fun showModel(model: VehicleModel?) {
        viewBinding.tiModel.setText(model?.name)
        updateModelEnabled()
        selectedModel = model
    }

    /**
     * Finds the matching item by id in the dropdown's items; a null type leaves the current
     * selection as it is.
     */
    private fun selectVehicleType(vehicleType: VehicleType?) {
        vehicleType?.let {
            val vehicleTypeInput = viewBinding.tiVehicleType
            val index = vehicleTypeInput.items.indexOfFirst { item ->
                (item as VehicleType).id == vehicleType.id
            }
            vehicleTypeInput.selectItemAt(index)
        }
    }

    private fun showVehicleIdentifier(vehicleIdentifier: VehicleIdentifier?) {
        viewBinding.tiUserVehicle.setText(vehicleIdentifier?.alias)
        selectedVehicleIdentifier = vehicleIdentifier
    }

    /**
     * Runs when the user flips the other-vehicle switch: it clears the vehicle, brand, model,
     * plate, country and type, then reapplies the field states for the switch's current position.
     * Company fields are kept.
     */
    private fun clearForm() {
        selectedVehicleIdentifier = null
        selectedBrand = null
        selectedModel = null
        viewBinding.tiBrand.setText(null)
        viewBinding.tiModel.setText(null)
        viewBinding.etVehiclePlate.setText(null)
        selectedCountry = null
        viewBinding.tiCountry.setText(null)
        viewBinding.tiVehicleType.clearSelection()
        updateFieldStates(viewBinding.swOtherVehicle.isOn())
    }

    /**
     * Takes a snapshot of the form. The user information is the entry whose non-empty plate equals
     * the selected vehicle's plate. The company email is included only while the company switch is
     * on.
     */
    private fun buildVehicleData(isUser: Boolean): AccidentStatementData.Vehicle.Data {
        val selectedUserInformation = userInformation.firstOrNull {
            it.licensePlate.isNotNullOrEmpty() && it.licensePlate == selectedVehicleIdentifier?.licensePlate
        }

        return AccidentStatementData.Vehicle.Data(
                userInformation = selectedUserInformation,
                isOtherVehicle = viewBinding.swOtherVehicle.isOn(),
                brand = selectedBrand,
                model = selectedModel,
                licensePlate = viewBinding.etVehiclePlate.text,
                country = selectedCountry,
                vehicleType = viewBinding.tiVehicleType.selectedItem as VehicleType?,
                isCompanyVehicle = viewBinding.swCompanyVehicle.isOn(),
                companyEmail = if (viewBinding.swCompanyVehicle.isOn()) viewBinding.edCompanyEmail.text else null,
                isUser = isUser
        )
    }

    /**
     * The returned data is marked saved, so when it is passed back to launch later,
     * onInitialDataLoaded takes its restore branch instead of refilling from defaults.
     */
    private fun returnResult(data: AccidentStatementData.Vehicle.Data, isVehicleTypeChanged: Boolean) {
        val goBackIntent = Intent()
        goBackIntent.putExtra("EXTRA_VEHICLE_DATA", data.copy(isSaved = true))
        goBackIntent.putExtra("EXTRA_VEHICLE_TYPE_CHANGED", isVehicleTypeChanged)
        setResult(Activity.RESULT_OK, goBackIntent)
        finish()
    }

    /**
     * true makes brand and plate editable and disables and empties the user-vehicle picker; false
     * does the opposite. With updateSwitchState, the switch is moved to match while
     * switchListenerEnabled is off.
     */
    private fun updateFieldStates(isLicensePlateSearchEnabled: Boolean, updateSwitchState: Boolean = false) {
        if (updateSwitchState) {
            switchListenerEnabled = false
            viewBinding.swOtherVehicle.setChecked(isLicensePlateSearchEnabled)
            switchListenerEnabled = true
        }

        viewBinding.tiUserVehicle.setEnabled(!isLicensePlateSearchEnabled)

        if (isLicensePlateSearchEnabled) {
            viewBinding.tiUserVehicle.setText(null)
        }
        viewBinding.tiBrand.setEnabled(isLicensePlateSearchEnabled)
        updateModelEnabled()
        viewBinding.etVehiclePlate.setEnabled(isLicensePlateSearchEnabled)
    }

    private fun setupListeners() {
        // Each picker opens the search screen with the current cached list and the field's view
        // id, which comes back in the result so onActivityResult can route it.
        viewBinding.tiUserVehicle.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(this, VehicleIdentifierAliasSearchData(vehicleIdentifiers, viewBinding.tiUserVehicle.id, VVColor.Toolbar.DARK_GRADIENT))
        }

        viewBinding.tiBrand.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(
                    this,
                    VehicleBrandSearchData(brands, viewBinding.tiBrand.id, VVColor.Toolbar.DARK_GRADIENT)
            )
        }

        viewBinding.tiModel.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(
                    this,
                    VehicleModelSearchData(models, viewBinding.tiModel.id, VVColor.Toolbar.DARK_GRADIENT, showResultsWhenEmpty = true)
            )
        }

        viewBinding.tiCountry.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(this, CountrySearchData(countries, viewBinding.tiCountry.id, VVColor.Toolbar.DARK_GRADIENT))
        }

        viewBinding.tiUserVehicle.textChangesConnectable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<CharSequence>(compositeDisposable) {
            override fun onNext(item: CharSequence) {
                super.onNext(item)
                // When the user-vehicle text changes, the brand is looked up by the selected
                // vehicle's brand name. No match sets selectedBrand to null but leaves the brand
                // text, because the delegate ignores null.
                selectedVehicleIdentifier?.let { vehicle ->
                    selectedBrand = brands.find {
                        it.name == vehicle.brandName
                    }
                }
            }
        })

        viewBinding.tiBrand.textChangesConnectable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<CharSequence>(compositeDisposable) {
            override fun onNext(item: CharSequence) {
                super.onNext(item)
                // Forwards the current brand for every brand text change, including ones set from
                // code.
                selectedBrand?.let { brandSubject.onNext(it) }
            }
        })

        viewBinding.swCompanyVehicle.checkedChangesConnectable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<Boolean>(compositeDisposable) {
            override fun onNext(item: Boolean) {
                super.onNext(item)
                // The company email field is shown only while the company switch is on.
                setCompanyEmailVisible(item)
            }
        })
    }

    private fun setCompanyEmailVisible(visible: Boolean) {
        viewBinding.edCompanyEmail.setVisible(visible)
    }

    /**
     * A null list leaves the dropdown untouched.
     */
    private fun setVehicleTypes(vehicleTypes: List<VehicleType>?) = vehicleTypes?.let {
        viewBinding.tiVehicleType.setupItems(this, it)
    }

    private fun setBrands(brands: List<VehicleBrand>) {
        this.brands = brands
    }

    private fun setCountries(countries: List<Country>?) {
        this.countries = countries ?: emptyList()
    }

    /**
     * Enabled state is recomputed because a model list may arrive after the brand is set.
     */
    private fun setModels(models: List<VehicleModel>) {
        this.models = models
        updateModelEnabled()
    }

    private fun setVehicleIdentifiers(vehicles: List<VehicleIdentifier>, clearValue: Boolean) {
        this.vehicleIdentifiers = vehicles
        // When asked, the first vehicle is preselected; with an empty list this assigns null,
        // which leaves the picker text as it is.
        if (clearValue) {
            selectedVehicleIdentifier = vehicles.firstOrNull()
        }
    }

    /**
     * The user-vehicle picker, its label and the other-vehicle switch appear only when editing the
     * current user's own vehicle.
     */
    private fun setVehicleFieldsVisible(visible: Boolean) {
        viewBinding.tiUserVehicle.setVisible(visible)
        viewBinding.swOtherVehicle.setVisible(visible)
        viewBinding.tvVehicleNameLabel.setVisible(visible)
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Only the positive answer returns the
     * data, flagged as a type change; any other answer keeps the user on this screen.
     */
    private fun showVehicleTypeChangedAlert(data: AccidentStatementData.Vehicle.Data) {
        VVAlertDialog().show(
                context = this,
                title = getString(R.string.change_vehicle_type),
                message = getString(R.string.change_vehicle_type_explanation),
                positiveText = getString(R.string.confirm),
                negativeText = getString(R.string.cancel_label),
                isCancelable = false
        ) {
            when (it) {
                VVAlertDialog.Response.POSITIVE -> {
                    returnResult(data, true)
                }
                else -> Unit
            }
        }
    }

    private fun fillForm(vehicleData: AccidentStatementData.Vehicle.Data) {
        // For the user's own vehicle every field comes from the linked user information, and
        // nothing but the company fields is filled when that link is null. The statement's vehicle
        // type takes precedence over the profile's.
        if (!vehicleData.isOtherVehicle) {
            vehicleData.userInformation?.let {
                val licensePlate = it.licensePlate
                showVehicleIdentifier(
                        VehicleIdentifier(
                                brandName = it.brand.name,
                                modelName = it.model.name,
                                description = it.description,
                                licensePlate = licensePlate
                        )
                )
                showBrand(it.brand)
                showModel(it.model)
                viewBinding.etVehiclePlate.setText(it.licensePlate)
                selectCountry(it.country)
                selectVehicleType(vehicleData.vehicleType ?: it.vehicleType)
            }
        } else {
            // For another vehicle the picker is cleared and the free fields come straight from the
            // statement data.
            showVehicleIdentifier(null)
            showBrand(vehicleData.brand)
            showModel(vehicleData.model)
            viewBinding.etVehiclePlate.setText(vehicleData.licensePlate)
            selectCountry(vehicleData.country)
            selectVehicleType(vehicleData.vehicleType)
        }

        viewBinding.swCompanyVehicle.setChecked(vehicleData.isCompanyVehicle)
        viewBinding.edCompanyEmail.setText(vehicleData.companyEmail)
    }

    private fun onInitialDataLoaded(
            data: VehicleDetailInitialData,
            countries: List<Country>
    ) {
        // The switch is first set from the default in the loaded data, with change events
        // suppressed.
        viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
        updateFieldStates(data.vehicleData.isOtherVehicleDefault, true)

        userInformation = data.userInformation
        setVehicleIdentifiers(
                data.userInformation
                        .filter {
                            // Only entries whose isRemoved equals false and whose plate is
                            // non-empty become pickable vehicles.
                            it.isRemoved == false && it.licensePlate.isNotNullOrEmpty()
                        }
                        .map {
                            VehicleIdentifier(
                                    licensePlate = it.licensePlate,
                                    brandName = it.brand.name,
                                    modelName = it.model.name,
                                    description = it.description
                            )
                        },
                !initialVehicleDetailData.isOtherVehicle && !initialVehicleDetailData.isSaved && !initialVehicleDetailData.isManualEntry
        )

        // The lists are set before restoring values because selectCountry and selectVehicleType
        // resolve against them.
        setBrands(data.brands)
        setCountries(countries)
        setVehicleTypes(data.vehicleTypes)

        // Models are set here only if none are cached, so a list already delivered by ModelsLoaded
        // is not overwritten.
        if (data.models.isNotEmpty() && models.isEmpty()) {
            setModels(data.models)
        }

        // Saved or manually entered data is restored from the launch extra. Other data is filled
        // from the presenter's defaults.
        if (initialVehicleDetailData.isSaved || initialVehicleDetailData.isManualEntry) {
            if (initialVehicleDetailData.isManualEntry) {
                // Manual entry first opens the free fields; the later updateFieldStates call then
                // sets the final state from isOtherVehicle.
                updateFieldStates(true, true)
            }
            if (!initialVehicleDetailData.isOtherVehicle) {
                showVehicleIdentifier(
                        vehicleIdentifiers.find {
                            it.licensePlate == initialVehicleDetailData.licensePlate
                        })
            }
            initialVehicleDetailData.brand?.let { showBrand(it) }
            initialVehicleDetailData.model?.let { showModel(it) }
            initialVehicleDetailData.licensePlate?.let { viewBinding.etVehiclePlate.setText(it) }
            initialVehicleDetailData.country?.let { selectCountry(it) }
            initialVehicleDetailData.vehicleType?.let { selectVehicleType(it) }
            updateFieldStates(initialVehicleDetailData.isOtherVehicle, true)

            if (initialVehicleDetailData.isCompanyVehicle) {
                viewBinding.swCompanyVehicle.setChecked(true)
                viewBinding.edCompanyEmail.setText(initialVehicleDetailData.companyEmail)
            }
            // Clears the pending-restore flag on the launch data object itself.
            initialVehicleDetailData.isPendingRestore = false
        } else {
            fillForm(data.vehicleData)
        }
    }

    override fun render(viewState: VehicleDetailDataViewState) {
        // States arriving after the view is destroyed are ignored.
        if (!isViewDestroyed()) {
            when (viewState) {
                is VehicleDetailDataViewState.InitialDataLoaded -> {
                    onInitialDataLoaded(
                            viewState.initialData,
                            viewState.countries
                    )
                    // The flag is set only after the form is filled, so formChanged still reads
                    // false if it is called during the fill.
                    initialDataLoaded = true
                }
                is VehicleDetailDataViewState.VehicleDataLoaded -> {
                    fillForm(viewState.vehicleData)
                }
                is VehicleDetailDataViewState.Validate -> {
                    viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    validationSubject.triggerValidation()
                }
                is VehicleDetailDataViewState.Error -> {
                    viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    with(MessageDialog) { launchDialog(viewState.message) }
                }
                is VehicleDetailDataViewState.FatalError -> {
                    viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    // A fatal error closes the screen when its message dialog is dismissed.
                    with(MessageDialog) { launchDialog(viewState.message, onDismiss = { finish() }) }
                }
                is VehicleDetailDataViewState.Loading -> {
                    viewBinding.multiStateView.viewState = MultiStateView.ViewState.LOADING
                }
                is VehicleDetailDataViewState.ModelsLoaded -> {
                    viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    setModels(viewState.models)
                }
                is VehicleDetailDataViewState.VehicleTypeChanged -> {
                    // The presenter asks for confirmation; the current form snapshot is shown in
                    // the dialog flow and returned if confirmed.
                    showVehicleTypeChangedAlert(buildVehicleData(isUser))
                }
                is VehicleDetailDataViewState.Saved -> {
                    // A plain save returns the current form with the type-change flag false.
                    returnResult(buildVehicleData(isUser), false)
                }
                else -> Unit
            }
        }
    }

    fun setupFormValidation() {
        // Each pair joins a field's trigger stream, mapped to the validator's result for that
        // field, with its starting result; the pairs and the save button are passed to
        // bindFormValidation together.
        bindFormValidation(
                compositeDisposable,
                arrayOf(
                        viewBinding.tiModel.inputButtonValidations(validationSubject).flatMap {
                            // Model and brand are checked by the selected object's name, not by
                            // the typed text.
                            vehicleFormValidator.validateModel(selectedModel?.name)
                                    .toValidationResult(viewBinding.tiModel)
                        } to ValidationResult.initial(),
                        viewBinding.tiBrand.inputButtonValidations(validationSubject).flatMap {
                            vehicleFormValidator.validateBrand(selectedBrand?.name)
                                    .toValidationResult(viewBinding.tiBrand)
                        } to ValidationResult.initial(),
                        viewBinding.etVehiclePlate.editTextValidations(validationSubject).flatMap {
                            // The plate check also checks the format and uses the trigger's force
                            // and focus flags.
                            vehicleFormValidator.validateLicensePlate(
                                    viewBinding.etVehiclePlate.text,
                                    validateFormat = true,
                                    forceValidation = it.forceValidation,
                                    hasFocus = it.hasFocus
                            ).toValidationResult(viewBinding.etVehiclePlate)
                        } to ValidationResult.initial(),
                        viewBinding.tiVehicleType.selectedItemChangesConnectable.observableValidations(validationSubject).flatMap {
                            val selectedVehicleType = viewBinding.tiVehicleType.selectedItem as VehicleType?
                            vehicleFormValidator.validateVehicleType(selectedVehicleType?.name)
                                    .toValidationResult(viewBinding.tiVehicleType)
                        } to ValidationResult.initial(),
                        viewBinding.swCompanyVehicle
                                .switchValidations(validationSubject)
                                .mergeWith(viewBinding.edCompanyEmail.editTextValidations(validationSubject))
                                .flatMap {
                                    // Either the company switch or the email text triggers this
                                    // check, and the switch being off is passed along with the
                                    // result.
                                    vehicleFormValidator.validateCompanyEmail(viewBinding.edCompanyEmail.text, it.forceValidation)
                                            .toValidationResult(viewBinding.edCompanyEmail, !viewBinding.swCompanyVehicle.isOn())
                                } to ValidationResult.initial()
                ),
                this,
                viewBinding.btnSaveData
        )
    }

    /**
     * Merges every user-editable source, debounces it, and maps each burst to a fresh form
     * snapshot for the presenter. Vehicle type counts only when the user picked it, and user
     * toggles of the other-vehicle switch first clear the form.
     */
    override fun formChanged(): Observable<AccidentStatementData.Vehicle.Data> =
            Observable.mergeArray(
                    viewBinding.tiUserVehicle.textChangesConnectable.filter { switchListenerEnabled },
                    viewBinding.swOtherVehicle
                            .checkedChangesConnectable
                            .filter { switchListenerEnabled }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                clearForm()
                            },
                    viewBinding.tiModel.textChangesConnectable,
                    viewBinding.tiCountry.textChangesConnectable,
                    viewBinding.tiVehicleType.selectedItemChangesConnectable.filter { it.isUserInitiated },
                    viewBinding.swCompanyVehicle.checkedChangesConnectable,
                    viewBinding.etVehiclePlate.textChangesConnectable,
                    viewBinding.edCompanyEmail.textChangesConnectable
            )
                    .applyDebounce()
                    .map { buildVehicleData(isUser) }
                    // The first emission comes from the form being filled before the initial data is loaded
                    .skip(if (!initialDataLoaded) 1 else 0)

    /**
     * Emits whenever brand text changes with a brand selected; see the brand text listener above.
     */
    override fun brandSelected(): Observable<VehicleBrand> =
            brandSubject

    /**
     * Each click emits the form snapshot, flagged when its vehicle type differs from the starting
     * one; the presenter replies with Saved or VehicleTypeChanged.
     */
    override fun saveVehicle(): Observable<AccidentStatementData.Vehicle.Data> =
            viewBinding.btnSaveData.clicks().map {
                buildVehicleData(isUser).let {
                    it.copy(isVehicleTypeChanged = hasVehicleTypeChanged(it))
                }
            }

    /**
     * Only the first view-ready event passes, sending the launch data with this launch's user
     * flag.
     */
    override fun loadInformation(): Observable<AccidentStatementData.Vehicle.Data> =
            viewReadyEvents().filter { !vehicleDataSent }.map {
                vehicleDataSent = true
                initialVehicleDetailData.copy(isUser = isUser)
            }
}
