/*
 * Runs the direct-debit step of the e-charging onboarding: it fills a form with debtor name, IBAN,
 * email and a fixed or variable notice option, validates it, and passes the result on to the next
 * screen. Form snapshots from getData reach the presenter through debitDirectSubject, when the
 * IBAN field loses focus or on resume, and through validateUserInput when the footer button is
 * used. The presenter answers through render. The Submit state builds a DebitDirectInfo, attaches
 * it to the onboarding model taken from the arguments, and picks the next destination from the
 * host activity's activation info.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.debit_direct_creation

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import contract.DebitDirectCreationView
import directdebit.DebitDirectData
import fieldvalidation.FieldValidation
import fieldvalidation.ValidationEvent
import fieldvalidation.ValidationResult
import formatting.PaymentTextFormatter
import ig.a_2
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import notice.NoticeFlagResolver
import observer.ObserverAdapter
import onboarding.OnBoardingListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentDebitDirectCreationBinding
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.DebitDirectInfo
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.OnboardingInfoModel
import validator.UserFormValidator
import wi.o_2

class DebitDirectCreationFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentDebitDirectCreationBinding =
        FragmentDebitDirectCreationBinding::inflate,
) : BaseBindingFragment<DebitDirectCreationView, DebitDirectCreationPresenter, FragmentDebitDirectCreationBinding>(),
    DebitDirectCreationView {

    @Inject lateinit var userFormValidator: UserFormValidator

    /**
     * Read lazily from the "EXTRA_START_MODEL" argument; the !! throws if the argument is missing,
     * on first access in submitDebitDirect.
     */
    private val serviceActivationInfo: OnboardingInfoModel by lazy {
        requireArguments().getParcelable<OnboardingInfoModel>("EXTRA_START_MODEL")!!
    }

    lateinit var onBoardingListener: OnBoardingListener
    /**
     * Set from each Content state.
     */
    private var initialValue: String? = null
    /**
     * Shared by every field in bindValidation and by the Validate render state, so a single emit
     * reaches all four fields.
     */
    private val validationEvents: PublishSubject<ValidationEvent> = ValidationEvent.create()

    /**
     * Exposed to the presenter through debitDirectData; each onNext carries a fresh snapshot from
     * getData.
     */
    private val debitDirectSubject: PublishSubject<DebitDirectData> = PublishSubject.create()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnBoardingListener, otherwise this cast throws
        // ClassCastException; submitDebitDirect relies on it for routing.
        onBoardingListener = context as OnBoardingListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupFooter runs before bindValidation, which hands stepFooter.button to
        // FieldValidation.bind.
        setupFooter()
        setupListeners()
        bindValidation()
        // Runs after setupListeners, so the option listeners are already attached when fillForm
        // checks the fixed option.
        fillForm()
        analyticsRepository.trackScreen()
    }

    override fun onResume() {
        super.onResume()
        // A snapshot is pushed only when consumePendingFlag returns true.
        if (consumePendingFlag()) {
            debitDirectSubject.onNext(getData())
        }
    }

    override val toolbarTitle: String
        get() = requireContext().getString(R.string.via_verde_electric)

    private fun isCompanyAccount(): Boolean =
        presenter.getAccountContent()?.getUserType()?.isCompany == true

    private fun fillForm() {
        // Does nothing when there is no account content. It is also called for every Content
        // state, so it rewrites name and email and checks the fixed option again, replacing
        // whatever the user typed.
        presenter.getAccountContent()?.let { content ->
            binding.etDebtorName.setText(PaymentTextFormatter.format(content.getContactInfo()?.getName()) ?: "")
            binding.etEmail.setText(content.getContactInfo()?.getEmail() ?: "")
            binding.rbFixed.isChecked = true

            if (isCompanyAccount()) {
                binding.etDebtorName.setEditTextLabel(getString(R.string.debtor_name_company))
                binding.tvSubtitle.text = getString(R.string.debit_direct_subtitle_company)
                binding.ivCore.show()
            }
        }
    }

    private fun setupListeners() {
        binding.ivCore.setOnClickListener { showCoreModelDialog() }

        // Losing focus on the IBAN field pushes a snapshot.
        binding.etIban.textInputEditText.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) debitDirectSubject.onNext(getData())
            }
            // The += builds a new array that keeps any existing filters and adds upper-casing.
            filters += InputFilter.AllCaps()
        }

        binding.cbEmailAlert.checkedChangesConnectable.b(
            object : ObserverAdapter<Boolean>(compositeDisposable) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    if (binding.cbEmailAlert.isChecked) {
                        binding.llEmailAlertCnt.show()
                        // Scrolls only after the email-alert container has been shown.
                        scrollToCoreInfoDelayed()
                    } else {
                        binding.llEmailAlertCnt.gone()
                    }
                }
            },
        )

        // The fixed and variable options keep exactly one of the two checked
        binding.rbFixed.checkedChangesConnectable.b(
            object : ObserverAdapter<Boolean>(compositeDisposable) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // If both options end up unchecked, fixed is checked again and the amount
                    // field stays hidden. If fixed is checked, variable is cleared and the amount
                    // is hidden.
                    if (!binding.rbFixed.isChecked && !binding.rbVariable.isChecked) {
                        binding.rbFixed.isChecked = true
                        binding.etAmount.gone()
                    } else if (binding.rbFixed.isChecked) {
                        binding.rbVariable.isChecked = false
                        binding.etAmount.gone()
                    }
                }
            },
        )

        binding.rbVariable.checkedChangesConnectable.b(
            object : ObserverAdapter<Boolean>(compositeDisposable) {
                override fun onNext(t: Boolean) {
                    // Scrolls on every variable change, whether it became checked or not.
                    scrollToCoreInfoDelayed()
                    super.onNext(t)
                    when {
                        // Mirrors the fixed listener: variable always shows the amount field,
                        // either when it is checked or when it is the one checked again because
                        // both options were cleared.
                        !binding.rbVariable.isChecked && !binding.rbFixed.isChecked -> {
                            binding.rbVariable.isChecked = true
                            binding.etAmount.show()
                        }

                        binding.rbVariable.isChecked -> {
                            binding.rbFixed.isChecked = false
                            binding.etAmount.show()
                        }
                    }
                }
            },
        )
    }

    private fun scrollToCoreInfo() {
        // Scrolls to a fixed Y position of 130 pixels.
        binding.scrollView.scrollToY(130)
    }

    private fun scrollToCoreInfoDelayed() {
        // Posting with a 50 ms delay lets the scroll run after the show() call made just before it
        // in both callers.
        binding.scrollView.postDelayed({ scrollToCoreInfo() }, 50)
    }

    private fun setupFooter() {
        stepFooter.apply {
            show()
            // The footer is created with a disabled look, but the button is then enabled directly
            // on the next line.
            updateState(showContinue = true, showDisabled = true)
            button.isEnabled = true
            backButton.isEnabled = true
            backButton.show()
            backButton.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun showCoreModelDialog() {
        showInfoDialog(
            R.string.core_model_title,
            R.string.core_model_description,
        )
    }

    override fun render(viewState: DebitDirectCreationViewState) {
        when (viewState) {

            is DebitDirectCreationViewState.Content -> {
                initialValue = viewState.value
                fillForm()
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }

            DebitDirectCreationViewState.Idle -> Unit

            DebitDirectCreationViewState.Loading -> binding.msv.viewState = MultiStateView.ViewState.LOADING

            is DebitDirectCreationViewState.Error -> {
                binding.msv.viewState = MultiStateView.ViewState.ERROR
            }

            DebitDirectCreationViewState.IbanError -> {
                binding.etIban.showError(requireContext().getString(R.string.iban_validation_error), false)
            }

            DebitDirectCreationViewState.IbanReset -> binding.etIban.clearError()

            // Pushes onto validationEvents, the subject every field observes in bindValidation.
            DebitDirectCreationViewState.Validate -> FieldValidation.emit(validationEvents)

            DebitDirectCreationViewState.Submit -> {
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
                // Nothing is submitted when isBackstackRestored() returns true; the view is still
                // set to content.
                if (isBackstackRestored().not()) {
                    val name = binding.etDebtorName.text ?: ""
                    val iban = binding.etIban.text ?: ""
                    // Email alert with fixed gives emailNotice = true. Email alert with variable
                    // gives emailNoticeOverLimit = true. With the alert unchecked, both are false.
                    val noticeFlag =
                        NoticeFlagResolver().resolve(
                            emailNotice = binding.cbEmailAlert.isChecked && binding.rbFixed.isChecked,
                            emailNoticeOverLimit = binding.cbEmailAlert.isChecked && binding.rbVariable.isChecked,
                        )
                    // An amount is sent only while the field is visible, which means the variable
                    // option is selected, and only when PaymentTextFormatter accepts it. For
                    // example, with fixed selected and "50" left in the hidden field, noticeValue
                    // is null.
                    val noticeValue =
                        if (binding.etAmount.visibility == View.VISIBLE &&
                            PaymentTextFormatter.isValid(binding.etAmount.text)
                        ) {
                            binding.etAmount.text
                        } else {
                            null
                        }
                    val reference = binding.etEmail.text
                    submitDebitDirect(
                        debitDirectInfo = DebitDirectInfo(
                            debtorName = name,
                            iban = iban,
                            noticeFlag = noticeFlag,
                            noticeValue = noticeValue,
                            email = reference,
                        ),
                    )
                }
            }
        }
    }

    private fun submitDebitDirect(debitDirectInfo: DebitDirectInfo) {
        // Sets debitDirect on the argument model object itself. The local val on the next line
        // shadows the lazy property only for the checks that follow.
        val model = serviceActivationInfo.apply { debitDirect = debitDirectInfo }
        val serviceActivationInfo = onBoardingListener.serviceActivationInfo()
        // The branches are checked in order, so needsContactPhone wins. For example,
        // needsContactPhone = true together with isHasMultipleDD = true still goes to account
        // configuration. The choose screen needs multiple debits with none already linked to the
        // account; every other case goes to confirmation.
        when {
            serviceActivationInfo.needsContactPhone -> navigate(
                DebitDirectCreationFragmentDirections.actionDirectDebitCreationToConfigVVMAccount(model),
            )

            !serviceActivationInfo.isVvmAccountHasDDAssociated &&
                serviceActivationInfo.isHasMultipleDD -> navigate(
                DebitDirectCreationFragmentDirections.actionDirectDebitCreationToChooseDebitDirect(model),
            )

            else -> navigate(
                DebitDirectCreationFragmentDirections.actionDirectDebitCreationToOnboardingConfirmation(model),
            )
        }
    }

    override fun loadingStateObservable() = createLoadingStateObservable(binding.msv)

    override fun debitDirectData(): o_2<DebitDirectData> {
        return debitDirectSubject
    }

    override fun validateUserInput(): o_2<DebitDirectData> =
        a_2.a(stepFooter.button).f0 { getData() }

    /**
     * Takes the raw field values without the empty-string fallbacks used in Submit. The amount is
     * read even while its field is hidden.
     */
    private fun getData(): DebitDirectData = DebitDirectData(
        debtorName = binding.etDebtorName.text,
        iban = binding.etIban.text,
        eNotice = binding.cbEmailAlert.isChecked,
        eNoticeVariable = binding.rbVariable.isChecked,
        amount = binding.etAmount.text,
        email = binding.etEmail.text,
    )

    fun bindValidation() {
        // Each field re-validates its own current text whenever validationEvents fires. It is
        // paired with a starting result: the amount starts invalid and the other fields start
        // valid.
        FieldValidation.bind(
            disposables = compositeDisposable,
            pairs = arrayOf(
                FieldValidation.observeValidation(binding.etDebtorName, validationEvents).O {
                    FieldValidation.mapValidation(
                        userFormValidator.validate(binding.etDebtorName.text),
                        binding.etDebtorName,
                    )
                } to ValidationResult.valid(),
                FieldValidation.observeValidation(binding.etIban, validationEvents).O {
                    FieldValidation.mapValidation(
                        userFormValidator.validate(binding.etIban.text),
                        binding.etIban,
                    )
                } to ValidationResult.valid(),
                FieldValidation.observeValidation(binding.etAmount, validationEvents).O {
                    FieldValidation.mapValidation(
                        userFormValidator.validate(binding.etAmount.text),
                        binding.etAmount,
                    )
                } to ValidationResult.invalid(),
                FieldValidation.observeValidation(binding.etEmail, validationEvents).O {
                    FieldValidation.mapValidation(
                        userFormValidator.validateEmail(binding.etEmail.text, forceValidation = it.forceValidation),
                        binding.etEmail,
                    )
                } to ValidationResult.valid(),
            ),
            host = this,
            button = stepFooter.button,
        )
    }
}
