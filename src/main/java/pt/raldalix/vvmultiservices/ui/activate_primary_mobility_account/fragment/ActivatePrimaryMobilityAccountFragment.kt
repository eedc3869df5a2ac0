/*
 * Drives a form for activating a primary mobility account, with a phone field that is either typed
 * or picked from a list, plus a contract and a payment method that are picked from lists. The
 * presenter gets click, submit, retry and selection streams from this fragment and answers with
 * view states that render() applies. A pick field's click asks for a search, which opens the
 * autocomplete search activity; its result is stored in onActivityResult, flagged as pending, and
 * sent through selectedResultSubject in onResume. Form validation watches the visible fields and
 * is handed the footer button.
 */
package pt.raldalix.vvmultiservices.ui.activate_primary_mobility_account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import formvalidation.InputEvent
import formvalidation.RxBindings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import presentation.ActivatePrimaryMobilityAccountView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentActivatePrimaryMobilityAccountBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PhoneNumberSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.PhoneNumber
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import validator.ContractFormValidator
import validator.EmptyFormValidator

/**
 * The binding inflater is a constructor parameter that defaults to the generated inflate function,
 * so the binding used by the base class can be swapped when the fragment is built.
 */
class ActivatePrimaryMobilityAccountFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentActivatePrimaryMobilityAccountBinding =
        FragmentActivatePrimaryMobilityAccountBinding::inflate
) :
    BaseBindingFragment<
        ActivatePrimaryMobilityAccountView,
        ActivatePrimaryMobilityAccountPresenter,
        FragmentActivatePrimaryMobilityAccountBinding
    >(), ActivatePrimaryMobilityAccountView {

    @Inject
    lateinit var emptyFormValidator: EmptyFormValidator

    @Inject
    lateinit var contractFormValidator: ContractFormValidator

    override val bindingInflater: (LayoutInflater) -> FragmentActivatePrimaryMobilityAccountBinding
        get() = viewBindingLayoutInflater

    override val screenTitle: String
        get() = requireContext().getString(R.string.screen_activate_primary_mobility_account_title)

    // Starts false, so the first validation pass in onViewCreated watches tibPhone; only a
    // FieldsVisibleState with a different value rebuilds it.
    private var usesPhoneInput = false
    // One event source shared by every field binding in setupFormValidation, so ResetFormState can
    // reset them all at once.
    private val inputEvents = InputEvent.create()
    // A PublishSubject keeps no value, so only observers already subscribed when onResume emits
    // will see a result.
    private val selectedResultSubject = PublishSubject.create<Optional<VVAutocompleteSearchResult<*>>>()
    // Holds the last search result across onActivityResult and onResume, and can carry a previous
    // pick forward when a new result has a null extra.
    private var selectedResult: VVAutocompleteSearchResult<*>? = null

    // Each pick field emits its own view id; the presenter returns that id in SearchRequestedState
    // and SearchResultState, and render() uses it to choose the search type and the target field.
    override fun contractFilterChanges(): Observable<Int> =
        binding.tibContract.clicks().map { binding.tibContract.id }

    // Reads the typed phone text on every footer button click, falling back to an empty string
    // when the text is null.
    override fun submitPhoneNumber(): Observable<String> = stepFooter.buttonClicks().map { binding.etPhone.text ?: "" }

    override fun phoneNumberSelected(): Observable<Int> = binding.tibPhone.clicks().map { binding.tibPhone.id }

    override fun paymentMethodSelected(): Observable<Int> =
        binding.tibPaymentMethod.clicks().map { binding.tibPaymentMethod.id }

    override fun viewRetries(): Observable<Unit> {
        return binding.msv.createLoadingStateObservable()
    }

    override fun selectedResults(): Observable<Optional<VVAutocompleteSearchResult<*>>> = selectedResultSubject

    override fun render(viewState: ActivatePrimaryMobilityAccountViewState) {
        when (viewState) {
            is ActivatePrimaryMobilityAccountViewState.LoadingState ->
                binding.msv.viewState = MultiStateView.ViewState.LOADING

            is ActivatePrimaryMobilityAccountViewState.ErrorState -> {
                binding.msv.viewState = MultiStateView.ViewState.ERROR
                handleErrorOrLogin(viewState.throwable)
            }

            is ActivatePrimaryMobilityAccountViewState.ContentState ->
                binding.msv.viewState = MultiStateView.ViewState.CONTENT

            is ActivatePrimaryMobilityAccountViewState.FieldsVisibleState -> {
                stepFooter.button.isEnabled = false
                // The validation bound before this state watched the other phone field, so it is
                // rebuilt for the field this state shows.
                if (usesPhoneInput != viewState.usesPhoneInput) {
                    usesPhoneInput = viewState.usesPhoneInput
                    // clear() disposes every subscription held in compositeDisposable but keeps
                    // the container usable, so setupFormValidation can add the new bindings right
                    // after.
                    compositeDisposable.clear()
                    setupFormValidation()
                }

                // Three cases: typed input shows etPhone and hides tibPhone; a given initial
                // number is written into tibPhone and locked; otherwise tibPhone stays open for
                // picking.
                if (viewState.usesPhoneInput) {
                    showPhoneField()
                } else if (viewState.initialPhoneNumber != null) {
                    showPhoneNumber(viewState.initialPhoneNumber)
                    binding.tibPhone.isEnabled = false
                } else {
                    binding.tibPhone.isEnabled = true
                }

                // A given contract is shown and locked, so the user cannot search for another one;
                // without one the field is enabled.
                if (viewState.initialContract != null) {
                    showContract(viewState.initialContract)
                    binding.tibContract.isEnabled = false
                } else {
                    binding.tibContract.isEnabled = true
                }

                if (viewState.initialPaymentMethod != null) {
                    showPaymentMethod(viewState.initialPaymentMethod)
                    binding.tibPaymentMethod.isEnabled = false
                } else {
                    binding.tibPaymentMethod.isEnabled = true
                }

                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }

            is ActivatePrimaryMobilityAccountViewState.SearchRequestedState -> {
                // While a result is still waiting to be delivered, no new search screen is
                // launched.
                if (!isPending()) {
                    // Each branch filters the state's items down to the one model class its search
                    // screen lists, and passes the view id along so the result can be matched back
                    // to this field.
                    when (viewState.viewId) {
                        binding.tibPhone.id -> {
                            VVAutocompleteSearchActivity.LAUNCHER.launch(
                                fragment = this,
                                param = PhoneNumberSearchData(
                                    viewState.items.itemsOf(PhoneNumber::class.java),
                                    viewState.viewId,
                                    toolbarColor
                                )
                            )
                        }
                        binding.tibContract.id -> {
                            VVAutocompleteSearchActivity.LAUNCHER.launch(
                                fragment = this,
                                param = ContractSearchData(
                                    viewState.items.itemsOf(Contract::class.java),
                                    viewState.viewId,
                                    toolbarColor
                                )
                            )
                        }
                        binding.tibPaymentMethod.id -> {
                            VVAutocompleteSearchActivity.LAUNCHER.launch(
                                fragment = this,
                                param = PaymentMethodSearchData(
                                    viewState.items.itemsOf(PaymentMethod::class.java),
                                    viewState.viewId,
                                    toolbarColor
                                )
                            )
                        }
                    }
                }
            }

            is ActivatePrimaryMobilityAccountViewState.SearchResultState -> {
                // The picked model is carried in the result's listener and cast to the type that
                // matches the requesting field.
                val listener = viewState.result.model.listener
                // The field that requested the search decides how the selected item is shown
                when (viewState.result.viewId) {
                    binding.tibPhone.id -> showPhoneNumber(listener as PhoneNumber)
                    binding.tibContract.id -> showContract(listener as Contract)
                    binding.tibPaymentMethod.id -> showPaymentMethod(listener as PaymentMethod)
                }
            }

            is ActivatePrimaryMobilityAccountViewState.ResetFormState -> {
                stepFooter.showContent()
                // Resetting the shared input events affects every field bound in
                // setupFormValidation.
                RxBindings.reset(inputEvents)
            }

            is ActivatePrimaryMobilityAccountViewState.Charging ->
                stepFooter.showLoading()

            is ActivatePrimaryMobilityAccountViewState.CompletedState -> {
                // The success dialog's callback closes the hosting activity, so the flow ends only
                // after the user dismisses it.
                analyticsRepository.trackCompleted()
                stepFooter.showContent()
                VVDialogUtils.showActivationSuccessDialog(requireContext()) {
                    requireActivity().finish()
                }
            }

            is ActivatePrimaryMobilityAccountViewState.ErrorMessageState -> {
                // With no localized message, no dialog is shown, but the footer is still switched
                // back from loading to content.
                val errorMessage = viewState.throwable.localizedMessage
                if (errorMessage != null) {
                    showMessageDialog(errorMessage)
                }
                stepFooter.showContent()
            }

        }
    }

    private fun showPhoneField() {
        binding.etPhone.show()
        binding.tibPhone.gone()
    }

    // The back button goes through the activity's back handling, not straight to the fragment
    // manager.
    private fun setupFooter() = stepFooter.run {
        updateState(false, false, shouldUseFinishButton = true)
        backButton.setOnClickListener(this@ActivatePrimaryMobilityAccountFragment::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    // The branch depends on usesPhoneInput at call time. onViewCreated runs this before any
    // FieldsVisibleState arrives, so that first pass validates the tibPhone selection; a
    // FieldsVisibleState that asks for typed input runs it again for the etPhone text.
    override fun setupFormValidation() {
        // Each field adds one stream, and switchMap means a newer change replaces the validation
        // still running for an older one. With typed input there are three streams: etPhone,
        // contract and payment method.
        val inputObservables = mutableListOf<Observable<*>>()
        if (usesPhoneInput) {
            inputObservables += RxBindings.textChanges(binding.etPhone, inputEvents)
                .switchMap {
                    RxBindings.validate(
                        validator = contractFormValidator.validate(binding.etPhone.text, inputValue = it.value),
                        view = binding.etPhone
                    )
                }
        } else {
            inputObservables += RxBindings.selectionChanges(binding.tibPhone, inputEvents).switchMap {
                RxBindings.validate(
                    validator = emptyFormValidator.validate(binding.tibPhone.text),
                    view = binding.tibPhone
                )
            }
        }

        inputObservables += RxBindings.selectionChanges(binding.tibContract, inputEvents).switchMap {
            RxBindings.validate(
                validator = emptyFormValidator.validate(binding.tibContract.text),
                view = binding.tibContract
            )
        }

        inputObservables += RxBindings.selectionChanges(binding.tibPaymentMethod, inputEvents).switchMap {
            RxBindings.validate(
                validator = emptyFormValidator.validate(binding.tibPaymentMethod.text),
                view = binding.tibPaymentMethod
            )
        }

        // All field streams are bound together under compositeDisposable, which is why the
        // FieldsVisibleState branch clears it before calling this again.
        RxBindings.bindFormValidation(
            compositeDisposable,
            inputObservables.toTypedArray(),
            this,
            stepFooter.button
        )
    }

    // Only an OK result for request code 1 is used; cancelled or other results leave
    // selectedResult and the pending flag as they were.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the autocomplete search screen
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
        ) {

            // Extra present and non-null: that result is used. Extra present but null: the
            // previous selectedResult is kept. Extra absent or data null: the stored result is
            // cleared to null.
            selectedResult = if (data?.hasExtra("EXTRA_START_MODEL") == true) {
                val extra = data.getParcelableExtra<VVAutocompleteSearchResult<*>?>(
                    "EXTRA_START_MODEL"
                )
                extra ?: selectedResult
            } else {
                null
            }

            // Delivery waits for onResume, which runs after this callback, so that the presenter
            // gets the result once the view is active again.
            setPendingFlag(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null selectedResult is emitted as an empty Optional, since the subject cannot carry
        // null.
        if (consumePendingFlag()) {
            selectedResultSubject.onNext(Optional.ofNullable(selectedResult))
        }
    }

    // setupFooter runs before validation, so the footer is already set up when its button is
    // handed to bindFormValidation.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFooter()
        setupFormValidation()
    }

    // A null contract clears the field text, and the empty-field validator then sees it as empty.
    private fun showContract(contract: Contract?) {
        binding.tibContract.text = contract?.name
    }

    // A null payment method clears the field the same way.
    private fun showPaymentMethod(paymentMethod: PaymentMethod?) {
        binding.tibPaymentMethod.text = paymentMethod?.displayLabel
    }

    // Writes the number into the pick field, not into etPhone; a null number clears the field.
    private fun showPhoneNumber(phoneNumber: PhoneNumber?) {
        binding.tibPhone.text = phoneNumber?.numberOrEmpty
    }
}
