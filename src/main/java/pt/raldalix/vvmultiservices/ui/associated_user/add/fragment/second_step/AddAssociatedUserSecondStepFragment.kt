/*
 * Drives the second step of adding an associated user, where a contract and a payment method are
 * picked through a separate search screen. It is the view side of an MVP pair: it exposes click
 * and result streams through its Observable-returning methods and reacts to the view states handed
 * to render. A field click emits that field's view id. A SearchRequestedState launches the search
 * activity, and the picked result returns through onActivityResult. It is held in selectedResult
 * and pushed out through resultSubject on the next onResume. A SearchResultState then writes the
 * picked item's text into the matching field.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.second_step

import associateduser.AddAssociatedUserView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import formvalidation.applyValidation
import formvalidation.bindFormValidation
import formvalidation.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import mvp.BaseMvpFragment
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentAddAssociatedUserSecondStepBinding
import pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.model.AssociatedUserStep
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import validation.EmptyFormValidator

/**
 * Second step of adding an associated user: choosing the contract and the payment method.
 */
class AddAssociatedUserSecondStepFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAddAssociatedUserSecondStepBinding = FragmentAddAssociatedUserSecondStepBinding::inflate,
) :
    BaseMvpFragment<AddAssociatedUserView, AddAssociatedUserPresenter, FragmentAddAssociatedUserSecondStepBinding>(),
    AddAssociatedUserView {
    /**
     * Must be assigned before either field's text stream emits, because setupFormValidation reads
     * it inside each flatMap; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var emptyFormValidator: EmptyFormValidator
    /**
     * Last result taken from the search screen, kept between onActivityResult and the following
     * onResume.
     */
    private var selectedResult: VVAutocompleteSearchResult<*>? = null
    /**
     * RxJava 3 forbids null items, so an absent result travels as Optional.empty(). Being a
     * PublishSubject, it delivers only to subscribers already attached when onResume emits.
     */
    private val resultSubject = PublishSubject.create<Optional<VVAutocompleteSearchResult<*>>>()
    /**
     * Read from the fragment arguments on first access; requireArguments throws if there are none,
     * and the !! throws if the key holds no value.
     */
    private val associatedUserStep: AssociatedUserStep by lazy {
        requireArguments().getParcelable<AssociatedUserStep>("EXTRA_START_MODEL")!!
    }

    private fun setupFooter() {
        stepFooter.setup(true, false)

        //setup back button listener
        stepFooter.backButton.setOnClickListener {
            // The back button hands off to the activity's own back handling instead of stepping
            // back inside this fragment.
            requireActivity().onBackPressed()
        }
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.LoadingState -> {
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }

            is AddAssociatedUserViewState.ErrorState -> {
                binding.msv.viewState = MultiStateView.ViewState.ERROR
                showErrorDialog(viewState.error)
            }

            is AddAssociatedUserViewState.ContentState -> {
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                // The footer button is disabled before any hidden field is filled in below; those
                // setText calls change the field text that the validation streams in
                // setupFormValidation observe.
                stepFooter.button.isEnabled = false

                with(viewState.visibility) {
                    // A field that should not be shown still gets its value. For example, with
                    // contractVisible false, the contract's name is written into tibContract and
                    // then the field is hidden.
                    if (!contractVisible) {
                        setContract(viewState.contract)
                        binding.tibContract.gone()
                    }

                    if (!paymentMethodVisible) {
                        setPaymentMethod(viewState.paymentMethod)
                        binding.tibPaymentMethod.gone()
                    }
                }

                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }

            is AddAssociatedUserViewState.SearchRequestedState -> {
                if (!isNavigationSuppressed()) {
                    // The view id chooses which search screen opens; an id matching neither field
                    // launches nothing.
                    when (viewState.viewId) {
                        binding.tibContract.id -> VVAutocompleteSearchActivity.startForResult(
                            this,
                            ContractSearchData(viewState.items.ofType(Contract::class.java), viewState.viewId, VVColor.Toolbar.WHITE_GREEN)
                        )
                        binding.tibPaymentMethod.id -> VVAutocompleteSearchActivity.startForResult(
                            this,
                            PaymentMethodSearchData(viewState.items.ofType(PaymentMethod::class.java), viewState.viewId, getToolbarColor())
                        )
                    }
                }
            }

            is AddAssociatedUserViewState.SearchResultState -> {
                // The item is cast according to the field id the result was requested for, so a
                // contract result fills tibContract and a payment method fills tibPaymentMethod.
                val item: VVAutocompleteSearchListener? = viewState.result.model.item
                when (viewState.result.viewId) {
                    binding.tibContract.id -> {
                        setContract(item as Contract)
                    }
                    binding.tibPaymentMethod.id -> {
                        setPaymentMethod(item as PaymentMethod)
                    }
                }
            }

            is AddAssociatedUserViewState.Charging -> stepFooter.showLoading()

            is AddAssociatedUserViewState.CompletedState -> {
                // Tracking runs first, then the completion callback, and finally the footer
                // returns from its loading state.
                analyticsRepository.trackAssociatedUserAdded()
                onFlowCompleted()
                stepFooter.showContent()

            }

            is AddAssociatedUserViewState.ErrorMessageState -> {
                // A dialog appears only when the error has a localized message, but the footer is
                // restored either way.
                viewState.error.localizedMessage?.let {
                    showMessageDialog(it)
                }

                stepFooter.showContent()
            }

        }
    }

    /**
     * Validates required form inputs and enables the footer action button only when all fields are valid.
     */
    override fun setupFormValidation() {
        // Each field's change stream validates that field's current text on every change. Both
        // streams, together with the footer button, go to bindFormValidation.
        bindFormValidation(
            disposable,
            arrayOf(
                binding.tibContract.textChanges()
                    .flatMap {
                        emptyFormValidator.validate(
                            binding.tibContract.text
                        ).applyValidation(binding.tibContract)
                    },
                binding.tibPaymentMethod.textChanges()
                    .flatMap {
                        emptyFormValidator.validate(
                            binding.tibPaymentMethod.text
                        ).applyValidation(binding.tibPaymentMethod)
                    }
            ),
            this,
            stepFooter.button
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; any other result stops after the super
        // call.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // There are three outcomes. If the extra is present and parses, it becomes the new
            // selection. If it is present but parses to null, the previous selection is kept. If
            // data is null or has no extra, the selection becomes null.
            selectedResult = when {
                data?.hasExtra("EXTRA_START_MODEL") == true -> data.getParcelableExtra<VVAutocompleteSearchResult<*>>(
                    "EXTRA_START_MODEL"
                ) ?: selectedResult
                else -> null
            }

            // Emission is deferred to onResume through this flag instead of happening here.
            pendingFlag = true
        }
    }

    override fun onResume() {
        super.onResume()

        // One emission per flagged result; if selectedResult is null, subscribers receive
        // Optional.empty().
        if (consumePendingFlag()) {
            resultSubject.onNext(Optional.ofNullable(selectedResult))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer is set up before validation, which binds stepFooter.button.
        setupFooter()
        //setup form validation
        setupFormValidation()
    }


    /**
     * Each footer click emits the associated user carried in the step arguments, not anything
     * built from the field text.
     */
    override fun submitClicks(): Observable<AssociatedUser> {
        return stepFooter.buttonClicks.map {
            associatedUserStep.associatedUser
        }
    }

    /**
     * Every emission of the loading-state stream is replaced by the step model taken from the
     * arguments.
     */
    override fun startInitialization(): Observable<AssociatedUserStep> {
        return createLoadingStateObservable(binding.msv)
            .map {
                associatedUserStep
            }
    }

    /**
     * The emitted id is the field's own view id, the same value render matches in
     * SearchRequestedState and SearchResultState.
     */
    override fun contractFilterChanges(): Observable<Int> =
        binding.tibContract.clicks.map { binding.tibContract.id }

    override fun paymentMethodFilterChanges(): Observable<Int> =
        binding.tibPaymentMethod.clicks.map { binding.tibPaymentMethod.id }

    override fun getViewBindingLayoutInflater(): (LayoutInflater) -> FragmentAddAssociatedUserSecondStepBinding =
        viewBindingLayoutInflater

    override fun searchResults(): Observable<Optional<VVAutocompleteSearchResult<*>>> =
        resultSubject

    /**
     * Used for the payment method search screen, while the contract search is given WHITE_GREEN
     * directly.
     */
    override fun getToolbarColor() = VVColor.Toolbar.TRANSPARENT_GREEN

    override fun getTitle(): String {
        return requireContext().getString(R.string.screen_add_associated_user)
    }

    private fun setContract(contract: Contract?) {
        // A null contract passes null text through to the field.
        binding.tibContract.setText(contract?.name)
    }

    private fun setPaymentMethod(method: PaymentMethod?) {
        binding.tibPaymentMethod.setText(method?.displayLabel)
    }


}
