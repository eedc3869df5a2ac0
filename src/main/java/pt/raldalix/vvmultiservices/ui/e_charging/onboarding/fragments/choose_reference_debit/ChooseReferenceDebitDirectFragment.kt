/*
 * Onboarding step where the user picks a direct debit payment method by IBAN. Rendered content is
 * stored as paymentMethods, and tapping the field opens an autocomplete search activity over that
 * list. The chosen item comes back through onActivityResult, which sets selectedPaymentMethod and
 * the field text that form validation checks. Next copies the selection into the onboarding model
 * from the arguments and navigates with it. The host activity must implement OnBoardingListener.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.choose_reference_debit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import bindingfragment.BaseBindingFragment

import formvalidation.ValidationEvent
import formvalidation.bindFormValidation
import formvalidation.observeValidation
import formvalidation.toValidationResult

import onboarding.OnBoardingListener

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentChooseReferenceDirectDebitBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchDataIban
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.OnboardingInfoModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod

import referencedebit.ChooseReferenceDebitDirectView

import validation.UserFormValidator

/**
 * The inflater defaults to the generated binding's inflate but can be replaced through the
 * constructor.
 */
class ChooseReferenceDebitDirectFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentChooseReferenceDirectDebitBinding = FragmentChooseReferenceDirectDebitBinding::inflate
) :
    BaseBindingFragment<ChooseReferenceDebitDirectView, ChooseReferenceDebitDirectPresenter, FragmentChooseReferenceDirectDebitBinding>(),
    ChooseReferenceDebitDirectView {

    /**
     * Read from the arguments on first access; requireArguments throws IllegalStateException if
     * the fragment has no arguments bundle.
     */
    private val serviceActivationInfoLazy: Lazy<OnboardingInfoModel?> =
        lazy { requireArguments().getParcelable(EXTRA_START_MODEL) }
    /**
     * Starts empty until a non-empty Content state arrives; this is the list offered in the search
     * screen.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()

    /**
     * Must be assigned before validation runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userFormValidator: UserFormValidator
    /**
     * Stays null until the search returns a result, in which case Next stores null values.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    private val selectionSubject: PublishSubject<ValidationEvent> = ValidationEvent.create()
    lateinit var parentListener: OnBoardingListener

    override fun getBindingInflater(): (LayoutInflater) -> FragmentChooseReferenceDirectDebitBinding =
        viewBindingLayoutInflater

    override fun getScreenTitle(): String = requireContext().getString(R.string.via_verde_electric)

    override fun loadingStateEvents(): Observable<Unit> = observeRetry(binding.msvRoot)

    private fun getOnboardingInfo(): OnboardingInfoModel? {
        return serviceActivationInfoLazy.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement OnBoardingListener.
        parentListener = context as OnBoardingListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRootClick()
        setupFooter()
        setupFormValidation()
    }

    private fun setPaymentMethods(data: List<PaymentMethod>) {
        paymentMethods = data
    }

    override fun render(viewState: ChooseReferenceDebitDirectViewState) {
        when (viewState) {
            is ChooseReferenceDebitDirectViewState.Loading -> binding.msvRoot.setViewState(
                MultiStateView.ViewState.LOADING
            )
            is ChooseReferenceDebitDirectViewState.Content -> {
                // An empty list shows the EMPTY state and leaves the stored paymentMethods
                // unchanged.
                if (viewState.models.isEmpty()) {
                    binding.msvRoot.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.msvRoot.setViewState(MultiStateView.ViewState.CONTENT)
                    // When recreated, the stored list is replaced by the rendered models only while
                    // it is still empty.
                    if (!isRecreated() || paymentMethods.isEmpty()) {
                        setPaymentMethods(viewState.models)
                    }
                }
            }
            is ChooseReferenceDebitDirectViewState.Error -> binding.msvRoot.setViewState(
                MultiStateView.ViewState.ERROR
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass; a cancelled search, for example, keeps the previous
        // selection.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data?.hasExtra(EXTRA_START_MODEL) == true) {
            (data.getParcelableExtra<Parcelable>(EXTRA_START_MODEL) as VVAutocompleteSearchResult?)?.let { result ->
                val item = result.model
                val viewId = result.id
                // The id matches because openPaymentSearch sent this field's id as fragmentId.
                if (viewId == binding.tiPaymentMethod.id) {
                    // The cast assumes the search returned a PaymentMethod item and throws
                    // otherwise.
                    val method = item.data as PaymentMethod
                    selectedPaymentMethod = method
                    // The validator reads this field's text, so the displayed IBAN is the value
                    // that gets validated.
                    binding.tiPaymentMethod.setText(method.iban)
                }
            }
        }
    }

    private fun setupFooter() {
        getStepFooterView().apply {
            show()
            updateState(navigationEnabled = true, forwardButtonEnabled = true)
            backButton.apply {
                isEnabled = true
                show()
                setOnClickListener { onBackClicked(this@ChooseReferenceDebitDirectFragment, it) }
            }
            button.setOnClickListener { onNextClicked(this@ChooseReferenceDebitDirectFragment, it) }
        }
    }

    private fun setupRootClick() {
        binding.tiPaymentMethod.root.setOnClickListener { openPaymentSearch(this, it) }
    }

    /**
     * Runs validatePaymentMethod on the field's current text and binds the result to the footer's
     * forward button.
     */
    override fun setupFormValidation() {
        bindFormValidation(
            compositeDisposable,
            arrayOf(
                observeValidation(
                    binding.tiPaymentMethod,
                    selectionSubject
                ).O {
                    toValidationResult(
                        userFormValidator.validatePaymentMethod(binding.tiPaymentMethod.text),
                        binding.tiPaymentMethod
                    )
                }
            ),
            this,
            getStepFooterView().button
        )
    }

    companion object {

        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

        /**
         * Sends the current paymentMethods, which is still empty if no non-empty content has been
         * rendered.
         */
        private fun openPaymentSearch(fragment: ChooseReferenceDebitDirectFragment, view: View) {
            VVAutocompleteSearchActivity.startForResult(fragment,
                PaymentMethodSearchDataIban(
                    paymentMethods = fragment.paymentMethods,
                    fragmentId = fragment.binding.tiPaymentMethod.id,
                    toolbarColor = fragment.getToolbarColor()
                )
            )
        }

        private fun onBackClicked(fragment: ChooseReferenceDebitDirectFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        private fun onNextClicked(fragment: ChooseReferenceDebitDirectFragment, view: View) {
            // If the arguments hold no onboarding model, Next does nothing. Otherwise the model is
            // updated in place and that same instance is passed to navigation.
            fragment.getOnboardingInfo()?.apply {
                paymentMethod = fragment.selectedPaymentMethod
                // Null when nothing was selected, matching the null paymentMethod set above.
                iban = fragment.selectedPaymentMethod?.iban
                fragment.navigateTo(ChooseReferenceDebitDirectFragmentDirections.actionChooseDebitDirectToNextStep(this))
            }
        }
    }
}
