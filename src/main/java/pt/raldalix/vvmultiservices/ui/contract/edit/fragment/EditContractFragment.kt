/*
 * Shows a contract's contact and statement settings in an editable form, checks every field
 * reactively and emits edited copies of the contract when the update button is clicked. The render
 * method takes view states: the fields state stores the country list and fills the form, while the
 * saving, success and error-message states switch the update area's overlay. Success opens a
 * dialog that cannot be cancelled and finishes the screen with a result Bundle. The country is
 * chosen in a separate search activity. Its result returns through onActivityResult and is matched
 * against the stored country list. The validation streams are bound in onViewCreated and reset
 * through destroySubject after a save.
 */
package pt.raldalix.vvmultiservices.ui.contract.edit.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import editcontract.EditContractView
import extensions.countryCode
import forms.FormEvent
import forms.FormResult
import forms.bindAll
import forms.click
import forms.reset
import forms.textChanges
import forms.toFormEvents
import forms.validate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView.ViewState.CONTENT
import pt.talrezo.library.ui.view.MultiStateView.ViewState.ERROR
import pt.talrezo.library.ui.view.MultiStateView.ViewState.LOADING
import pt.raldalix.vvmultiservices.databinding.FragmentEditContractBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.CountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.ContractExtractPeriod
import pt.raldalix.vvmultiservices.ui.contract.model.ContractExtractType
import pt.raldalix.vvmultiservices.utils.QualtricsUtils
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import validation.ContractFormValidator

/**
 * The constructor takes the binding factory as a lambda, defaulting to the generated inflate
 * function, and bindingInflater hands it to the base class.
 */
class EditContractFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentEditContractBinding = FragmentEditContractBinding::inflate
) : BaseVVMultiservicesFragment<EditContractView, EditContractPresenter, FragmentEditContractBinding>(),
    EditContractView {

    @Inject
    lateinit var contractFormValidator: ContractFormValidator

    /**
     * The same subject is passed to every validation stream in setupFormValidation and to reset
     * when SavedState arrives, so all field streams share one control channel.
     */
    private val destroySubject: PublishSubject<FormEvent> = FormEvent.createSubject()

    /**
     * This list stays empty until FieldsVisibleState arrives. Before then, country lookups match
     * nothing and the search screen is launched with an empty list.
     */
    private var countries: List<Country> = listOf()

    /**
     * Each non-null assignment writes the country's name into tiCountry. Assigning null leaves the
     * displayed text unchanged.
     */
    private var selectedCountry: Country? by Delegates.observable(null) { _, _, new ->
        new?.let { binding.tiCountry.text = it.countryName }
    }

    /**
     * Read on first access. The !! throws if the argument is missing, so the first access must
     * come after the fragment has its arguments.
     */
    private val contract: Contract by lazy { requireArguments().getParcelable<Contract>("EXTRA_START_MODEL")!! }

    override fun bindingInflater(): (LayoutInflater) -> FragmentEditContractBinding = viewBindingLayoutInflater

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    /**
     * If nothing matches, for example with an empty code from a contract without a country,
     * selectedCountry keeps its previous value.
     */
    private fun selectCountryByCode(code: String) {
        countries.firstOrNull { it.countryId == code }?.let { selectedCountry = it }
    }
    /**
     * A new QualtricsUtils instance is created on each call. Both dialog buttons call this before
     * finishing.
     */
    private fun trackContractUpdate(data: QualtricsUtils.QualtricsData) {
        QualtricsUtils().sendIntercept(data, QualtricsUtils.OperationType.CONTRACT_UPDATE)
    }

    /**
     * The country step depends on render having stored countries first, otherwise no country is
     * selected. Each picker gets its items before its selected item is set.
     */
    private fun fillForm(contract: Contract, extractTypes: List<ContractExtractType>, extractPeriods: List<ContractExtractPeriod>) {
        with(binding) {
            with(contract) {
                etName.text = resolveName(requireContext())
                etAddress.text = address
                etPostalCode.text = postalCode
                etLocality.text = locality
                selectCountryByCode(country?.countryId.orEmpty())
                etPhone.text = phoneNumber
                etLandLinePhone.text = landLinePhoneNumber
                etEmail.text = email
                tiExtractType.setItems(requireContext(), extractTypes)
                tiExtractType.setSelectedItem(contractExtractType)
                tiExtractPeriod.setItems(requireContext(), extractPeriods)
                tiExtractPeriod.setSelectedItem(contractExtractPeriod)
            }
        }
    }

    /**
     * Both buttons track the update and then finish. The negative button adds
     * EXTRA_REDIRECT_TO_MESSAGES = true to the result. Because the dialog cannot be cancelled, the
     * user must pick one of the two buttons.
     */
    private fun showSuccessDialog(contractData: QualtricsUtils.QualtricsData) {
        VVDialogUtils.showAlertDialogWithDefaults(
            context = requireContext(),
            title = getString(R.string.success),
            message = getString(R.string.this_change_can_take_up_to_24_hours_check_messages),
            positiveButtonText = getString(R.string.ok),
            positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                trackContractUpdate(contractData)
                finishWithResult(Bundle())
            },
            negativeButtonText = getString(R.string.show_message),
            negativeClickListener = DialogInterface.OnClickListener { _, _ ->
                trackContractUpdate(contractData)
                finishWithResult(Bundle().apply { putBoolean("EXTRA_REDIRECT_TO_MESSAGES", true) })
            },
            cancelable = false
        )
    }

    /**
     * msv covers the whole form and msvUpdate covers the update action. Loading and error states
     * use the first, while saving and its outcomes use the second.
     */
    override fun render(viewState: EditContractViewState) {
        when (viewState) {
            is EditContractViewState.LoadingState -> binding.msv.setViewState(LOADING)
            is EditContractViewState.ErrorState -> {
                binding.msv.setViewState(ERROR)
                showError(viewState.throwable)
            }
            is EditContractViewState.FieldsVisibleState -> {
                countries = viewState.countries
                // When isRestoredFromBackstack returns true, fillForm is skipped and the fields
                // keep their current contents. The country list is still refreshed.
                if (!isRestoredFromBackstack()) {
                    fillForm(viewState.contract, viewState.types, viewState.periods)
                }
                binding.msv.setViewState(CONTENT)
            }
            is EditContractViewState.SavedState -> {
                binding.msv.setViewState(CONTENT)
                binding.msvUpdate.setViewState(CONTENT)
                // After a save, the shared subject is reset so the field streams start over.
                reset(destroySubject)
            }
            is EditContractViewState.SavingState -> binding.msvUpdate.setViewState(LOADING)
            is EditContractViewState.SuccessState -> {
                binding.msvUpdate.setViewState(CONTENT)
                // A restored fragment does not show the success dialog again. It only clears the
                // saving overlay.
                if (!isRestoredFromBackstack()) {
                    showSuccessDialog(viewState.data)
                }
            }
            is EditContractViewState.ErrorMessageState -> {
                // The message is shown only when the throwable has a localized message. The
                // overlay returns to content in either case.
                viewState.throwable.localizedMessage?.let { showMessage(it) }
                binding.msvUpdate.setViewState(CONTENT)
            }
        }
    }

    /**
     * Each field maps its events to a FormResult. The switchMap drops an unfinished validation
     * when a new event arrives, and it.value is forwarded as the validator's force flag. All
     * results go to bindAll together with the disposable container, the fragment and btnUpdate as
     * the output.
     */
    @Suppress("DuplicatedCode")
    override fun setupFormValidation() {
        with(binding) {
            bindAll(
                compositeDisposable,
                textChanges(etName, destroySubject).switchMap {
                    val isValid = contractFormValidator.validateName(etName.text, it.value)
                    isValid.validate(etName)
                },

                textChanges(etAddress, destroySubject).switchMap {
                    val isValid = contractFormValidator.validateAddress(etAddress.text, it.value, shouldValidateLength = true)
                    isValid.validate(etAddress)
                },

                textChanges(etPostalCode, destroySubject).switchMap {
                    // The country code is read when each postal-code event is validated, so the
                    // rule applied follows the currently selected country.
                    val isValid = contractFormValidator.validatePostalCode(etPostalCode.text, selectedCountry.countryCode(), it.value)
                    isValid.validate(etPostalCode)
                },

                textChanges(etLocality, destroySubject).switchMap {
                    val isValid = contractFormValidator.validateLocality(etLocality.text, it.value)
                    isValid.validate(etLocality)
                },

                click(tiCountry, destroySubject).switchMap {
                    val isValid = contractFormValidator.validateCountry(tiCountry.text, it.value)
                    isValid.validate(tiCountry)
                },

                textChanges(etPhone, destroySubject).switchMap {
                    // The mobile field passes isMobile = true, while the landline field below
                    // relies on the validator's default.
                    val isValid = contractFormValidator.validatePhone(etPhone.text, isMobile = true, forceValidation = it.value)
                    isValid.validate(etPhone)
                },

                // The landline field emits an initial result before any input
                textChanges(etLandLinePhone, destroySubject).switchMap {
                    val isValid = contractFormValidator.validatePhone(etLandLinePhone.text, forceValidation = it.value)
                    isValid.validate(etLandLinePhone)
                }.startWithItem(FormResult.valid()),

                textChanges(etEmail, destroySubject).switchMap {
                    val isValid = contractFormValidator.validateEmail(etEmail.text, forceValidation = it.value)
                    isValid.validate(etEmail)
                },

                tiExtractType.selectedItemChangesConnectable.toFormEvents(destroySubject).switchMap {
                    val isValid = contractFormValidator.validateExtractType(tiExtractType.text, it.value)
                    isValid.validate(tiExtractType)
                },
                tiExtractPeriod.selectedItemChangesConnectable.toFormEvents(destroySubject).switchMap {
                    val isValid = contractFormValidator.validateExtractPeriod(tiExtractPeriod.text, it.value)
                    isValid.validate(tiExtractPeriod)
                },
                fragment = this@EditContractFragment,
                outputSubject = btnUpdate
            )
        }
    }

    /**
     * The validation streams are bound before the click listeners are set up. The name field is
     * limited to 50 characters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFormValidation()
        setupClickListeners()
        binding.etName.setLengthFilter(InputFilter.LengthFilter(50))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is used only when it has request code 1, RESULT_OK and the EXTRA_START_MODEL
        // extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_START_MODEL") == true) {
            data.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")?.apply {
                // The viewId check keeps only results meant for the country field. A null model
                // gives an empty code, which leaves the selection unchanged.
                if (viewId == binding.tiCountry.id) selectCountryByCode((model.data as Country?)?.countryId.orEmpty())
            }
        }
    }

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    override fun hasToolbar(): Boolean = false

    override fun getTitle2(): String = getString(R.string.screen_edit_contract_title)

    /**
     * Finishes with an empty result Bundle, the same result as the dialog's OK button but without
     * the tracking call.
     */
    override fun onViewCreatedHook() {
        finishWithResult(Bundle())
    }

    override fun usesCustomBack(): Boolean = true

    /**
     * Each emission of the loading-state observable is mapped to the contract taken from the
     * arguments.
     */
    override fun startInitialLoad(): Observable<Contract> = binding.msv.createLoadingStateObservable().map { contract }

    /**
     * Each click emits a copy of the argument contract built from the current field values. The
     * name field fills alias, and a picker with no selection gives null. The country is
     * selectedCountry, which is null if no country was ever matched.
     */
    override fun updateContractRequests(): Observable<Contract> = binding.btnUpdate.clicks().map {
        with(binding) {
            contract.copy(
                alias = etName.text,
                address = etAddress.text,
                postalCode = etPostalCode.text,
                locality = etLocality.text,
                country = selectedCountry,
                phoneNumber = etPhone.text,
                landLinePhoneNumber = etLandLinePhone.text,
                contractExtractType = tiExtractType.selectedItem as ContractExtractType?,
                contractExtractPeriod = tiExtractPeriod.selectedItem as ContractExtractPeriod?,
                email = etEmail.text
            )
        }
    }

    private fun setupClickListeners() {
        binding.tiCountry.setOnClickListener {
            // The country list and tiCountry's id are read when the field is clicked. The id comes
            // back as viewId in onActivityResult.
            VVAutocompleteSearchActivity.launch(this, CountrySearchData(countries, binding.tiCountry.id, VVColor.Toolbar.DARK_GRADIENT))
        }
    }

    override fun isLandscapeOnly(): Boolean = true

}
