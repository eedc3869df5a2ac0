/*
 * Runs an onboarding step where the user picks a payment method and a contract and enters a phone
 * number before reaching a confirmation screen. Each Content view state fills the candidate lists,
 * preselects and locks fields when only one kind of data exists, and fills the phone field from
 * the first contract. Tapping a field opens a search activity, and its result returns through
 * onActivityResult, matched to the field by view id. The flags read from the listener set in
 * onAttach decide which inputs onContinueClick copies into the argument model before navigating.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.config_vvm_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import bn.PaymentTextFormatter
import id0.BaseBindingFragment
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentConfigVvmAccountBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchDataIban
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.OnboardingInfoModel
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import q50.OnBoardingListener
import qn.UserFormValidator
import uf0.ValidationTrigger
import uf0.applyTo
import uf0.bindFormValidation
import uf0.onEditTextValidation
import uf0.onInputButtonValidation
import wi.o_2
import x50.ConfigVVMAccountView

/**
 * The view binding inflater defaults to the generated inflate function, so the no-argument
 * constructor that fragment recreation needs still works.
 */
class ConfigVVMAccountFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentConfigVvmAccountBinding = FragmentConfigVvmAccountBinding::inflate
) : BaseBindingFragment<ConfigVVMAccountView, AddAssociatedUserViewState, FragmentConfigVvmAccountBinding>(),
    ConfigVVMAccountView {

    /**
     * Not assigned in this class; the validation lambdas in setupFormValidation read it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userFormValidator: UserFormValidator

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * OnBoardingListener throws ClassCastException there; both flag getters below read it and need
     * the fragment attached.
     */
    lateinit var onBoardingListener: OnBoardingListener

    /**
     * Null until the user picks from a search or renderViewState preselects the only available
     * item; onContinueClick copies these into the argument model.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    private var selectedContract: Contract? = null

    /**
     * Read once, on first use, from the arguments under "EXTRA_START_MODEL"; a missing or
     * differently typed value fails on the !! or the cast. onContinueClick mutates this same
     * instance and passes it to navigation.
     */
    private val serviceActivationInfo by lazy {
        val bundle = requireArguments()
        val bundleKey = "EXTRA_START_MODEL"
        bundle.getParcelable<Parcelable>(bundleKey)!! as OnboardingInfoModel
    }

    /**
     * One trigger shared by all three field validators, so a single event can revalidate every
     * field.
     */
    private val inputEvents = ValidationTrigger.create()

    /**
     * Empty until a Content state fills them, so a search opened before that shows no items.
     */
    private var paymentMethods = listOf<PaymentMethod>()
    private var contracts = listOf<Contract>()

    private val isPaymentMethodNotSet: Boolean
        get() = !onBoardingListener.getInitialInfoServiceActivation().isHasDD

    /**
     * Exclusive with isPaymentMethodNotSet, since one needs isHasDD true and the other false; when
     * isHasDD and isHasVVMAccount are both true, neither holds.
     */
    private val isDirectDebitEligible: Boolean
        get() = onBoardingListener.getInitialInfoServiceActivation().let { info ->
            info.isHasDD && !info.isHasVVMAccount
        }

    override val screenTitle: String
        get() {
            val context = requireContext()
            val resourceId = R.string.via_verde_electric
            return context.getString(resourceId)
        }

    /**
     * Accepts only request code 1 with RESULT_OK and an extra under "EXTRA_START_MODEL". The
     * result's viewId names the field whose search produced it, and the data is cast to that
     * field's type, so a mismatched payload throws ClassCastException. A result with any other
     * view id changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_START_MODEL") == true) {
            data.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")?.let { result ->
                val searchModel = result.model
                val viewId = result.viewId
                val isClickedPaymentMethod = viewId == binding.tiPaymentMethod.id
                
                if (isClickedPaymentMethod) {
                    val paymentMethod = searchModel.data as PaymentMethod
                    this.selectedPaymentMethod = paymentMethod
                    binding.tiPaymentMethod.text = paymentMethod.iban
                } else {
                    val clicked = viewId == binding.tiContract.id
                    if (clicked) {
                        val contract = searchModel.data as Contract
                        this.selectedContract = contract
                        binding.tiContract.text = contract.name
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBoardingListener = context as OnBoardingListener
    }

    /**
     * Form validation is bound last, after setupFooter, because it takes the footer's button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchClickListeners()
        setupFooter()
        setupFormValidation()
    }

    override fun getLoadingStateObservable(): o_2<Unit> {
        return createLoadingStateObservable(binding.msvRoot)
    }

    /**
     * Kotlin's all returns true for an empty list, so a Content state with no contracts also
     * counts as missing info and shows the alert.
     */
    private fun isContractInfoMissings(contracts: List<Contract>): Boolean {
        return contracts.all { contract ->
            contract.email.isNullOrEmpty() && contract.phoneNumber.isNullOrEmpty()
        }
    }

    private fun setupSearchClickListeners() = with(binding) {
        tiPaymentMethod.root.setOnClickListener { view: View ->
            onPaymentMethodClick(view)
        }
        tiContract.root.setOnClickListener { view ->
            onContractClick(view)
        }
    }

    /**
     * The field id sent here comes back as viewId in onActivityResult, which is how the result is
     * routed to the payment method field.
     */
    private fun onPaymentMethodClick(view: View) {
        VVAutocompleteSearchActivity.startForResult(
            this@ConfigVVMAccountFragment,
            PaymentMethodSearchDataIban(
                data = paymentMethods,
                viewId = binding.tiPaymentMethod.id,
                toolbarColor = toolbarColor
            )
        )
    }

    private fun onContractClick(view: View) {
        VVAutocompleteSearchActivity.startForResult(
            this@ConfigVVMAccountFragment,
            ContractSearchData(
                data = contracts,
                viewId = binding.tiContract.id,
                toolbarColor = toolbarColor
            )
        )
    }

    private fun fillPhoneNumber(hasPaymentMethods: Boolean, contracts: List<Contract>) {
        // The && chain stops early, so the first contract is only read when isActive() is false,
        // there are no payment methods and the list is not empty. The phone field is filled only
        // if that contract has a phone number.
        val shouldFill = !isActive() && !hasPaymentMethods && contracts.isNotEmpty() && PaymentTextFormatter.hasContent(getFirstContractName(contracts))
        if (shouldFill) {
            binding.etPhoneNumber.text = getFirstContractName(contracts)
        }
    }

    /**
     * The back button is forced enabled and visible; the continue button only navigates, and it is
     * also the button handed to bindFormValidation.
     */
    private fun setupFooter() = with(stepFooterView()) {
        show() // Ensure footer is visible
        updateState(loading = true, enabled = true)
        backButton.run {
            isEnabled = true
            show()
            setOnClickListener { onBackClick(it) }
        }
        button.setOnClickListener { onContinueClick(it) }
    }

    /**
     * The first and last branches copy the same fields. Example: isHasDD true and isHasVVMAccount
     * false takes the first branch. isHasDD false takes the second, which leaves paymentMethod and
     * iban in the model as they were. Both flags true falls to the last.
     */
    private fun onContinueClick(v: View) {
        when {
            isDirectDebitEligible -> {
                serviceActivationInfo.apply {
                    this.paymentMethod = selectedPaymentMethod
                    this.iban = selectedPaymentMethod?.iban
                    this.contract = selectedContract
                    this.phoneNumber = binding.etPhoneNumber.text
                }.let {
                    navigate(ConfigVVMAccountFragmentDirections.actionConfigVVMAccountToOnboardingConfirmation(it))
                }
            }
            isPaymentMethodNotSet -> {
                serviceActivationInfo.apply {
                    this.contract = selectedContract
                    this.phoneNumber = binding.etPhoneNumber.text
                }.let {
                    navigate(ConfigVVMAccountFragmentDirections.actionConfigVVMAccountToOnboardingConfirmation(it))
                }
            }
            else -> {
                serviceActivationInfo.apply {
                    this.paymentMethod = selectedPaymentMethod
                    this.iban = selectedPaymentMethod?.iban
                    this.contract = selectedContract
                    this.phoneNumber = binding.etPhoneNumber.text
                }.let {
                    navigate(ConfigVVMAccountFragmentDirections.actionConfigVVMAccountToOnboardingConfirmation(it))
                }
            }
        }
    }

    /**
     * Routes through the activity's back handling, so it behaves like the system back key.
     */
    private fun onBackClick(view: View) = requireActivity().onBackPressed()

    /**
     * Only a positive response opens the contracts deep link through MainActivity; a negative
     * response runs no code here.
     */
    private fun showContractUpdateAlert() {
        VVAlertDialog().createDialog(
            context = requireContext(),
            title = getString(R.string.service_activation_not_possible),
            message = getString(R.string.missing_contract_info),
            positiveLabel = getString(R.string.check_contracts),
            negativeLabel = getString(R.string.cancel_label)
        ) { response: VVAlertDialog.Response ->
            if (response == VVAlertDialog.Response.POSITIVE) {
                MainActivity.startFromUri(requireActivity(), Uri.parse(getString(R.string.deep_link_contracts)))
            }
        }
    }

    override fun renderViewState(vs: ScheduleVehicleInspectionViewState) = with(binding) {
        when (vs) {
            is ScheduleVehicleInspectionViewState.Loading -> msvRoot.viewState =
                MultiStateView.ViewState.LOADING

            is ScheduleVehicleInspectionViewState.Content -> {
                // If the alert is shown, the layout state is not set to CONTENT and no field is
                // filled, but fillPhoneNumber below still runs.
                if (isContractInfoMissings(vs.contracts)) {
                    showContractUpdateAlert()
                } else {
                    // After checking for contracts update, set the layout state.
                    msvRoot.viewState = MultiStateView.ViewState.CONTENT

                    /* If payment method is not set and it's not active fill T.I.s with relevant information. */
                    if (isPaymentMethodNotSet) {
                        // Every fill below sits behind !isActive(), so while it is true this state
                        // leaves the lists and selections as they were.
                        if (!isActive()) {
                            contracts = vs.contracts
                            // With no direct debit, the field shows the IBAN already in the
                            // argument model and is locked, while selectedPaymentMethod stays
                            // null; the continue branch used in this case does not read it.
                            tiPaymentMethod.text = serviceActivationInfo.debitDirect?.iban
                            tiPaymentMethod.isEnabled = false
                        }
                    } else {
                        // Only the first true flag picks a branch; the final else covers both
                        // flags being false.
                        val hasBothModelStates = vs.hasPaymentMethods && vs.hasContracts
                        val hasPaymentMethodButNoContracts = vs.hasPaymentMethods && !vs.hasContracts
                        val hasContractsButNoPaymentMethod = !vs.hasPaymentMethods && vs.hasContracts

                        if (hasBothModelStates) {
                            if (!isActive()) {
                                paymentMethods = vs.paymentMethods
                                contracts = vs.contracts
                            }
                        } else if (hasPaymentMethodButNoContracts) {
                            if (!isActive()) {
                                contracts = vs.contracts
                                // Example: with payment methods but no contracts, the first
                                // payment method is preselected and locked, and the contract
                                // search still offers vs.contracts.
                                tiPaymentMethod.text = vs.paymentMethods[0].displayLabel()
                                selectedPaymentMethod = vs.paymentMethods[0]
                                tiPaymentMethod.isEnabled = false
                            }
                        } else if (hasContractsButNoPaymentMethod) {
                            if (!isActive()) {
                                paymentMethods = vs.paymentMethods
                                tiContract.text = vs.contracts[0].name
                                selectedContract = vs.contracts[0]
                            }
                            // Unlike the other locks, this one sits outside the !isActive() check,
                            // so the contract field is disabled even when nothing was preselected.
                            tiContract.isEnabled = false
                        } else {
                            if (!isActive()) {
                                tiPaymentMethod.text = vs.paymentMethods[0].displayLabel()
                                tiContract.text = vs.contracts[0].name
                                tiPaymentMethod.isEnabled = false
                                selectedPaymentMethod = vs.paymentMethods[0]
                                tiContract.isEnabled = false
                                selectedContract = vs.contracts[0]
                            }
                        }
                    }
                }
                // Runs for every Content state, including the one that showed the alert.
                fillPhoneNumber(vs.hasPaymentMethods, vs.contracts)
            }

            is ScheduleVehicleInspectionViewState.Error -> msvRoot.viewState =
                MultiStateView.ViewState.ERROR
        }
    }

    /**
     * Each entry revalidates its own field against userFormValidator when inputEvents fires and
     * marks that field with the result; compositeDisposable owns the subscriptions, and the
     * continue button is passed along with the three checks.
     */
    override fun setupFormValidation() {
        bindFormValidation(
            compositeDisposable,
            arrayOf(
                onEditTextValidation(binding.etPhoneNumber, inputEvents).O {
                    userFormValidator.validatePhoneNumber(binding.etPhoneNumber.text)
                        .applyTo(binding.etPhoneNumber)
                },
                onInputButtonValidation(binding.tiPaymentMethod, inputEvents).O {
                    userFormValidator.validate(binding.tiPaymentMethod.text)
                        .applyTo(binding.tiPaymentMethod)
                },
                onInputButtonValidation(binding.tiContract, inputEvents).O {
                    userFormValidator.validate(binding.tiContract.text)
                        .applyTo(binding.tiContract)
                }
            ),
            this,
            stepFooterView().button
        )
    }

    /**
     * Returns the first contract's phone number, or an empty string when it is null; first()
     * throws on an empty list, which the isNotEmpty check in fillPhoneNumber prevents.
     */
    private fun getFirstContractName(list: List<Contract>) = list.first().phoneNumber ?: ""
}
