/*
 * Final confirmation step of the e-charging onboarding flow. It turns the presenter's view states
 * into MultiStateView states and fills the screen with contact, phone and direct-debit details. It
 * also builds two terms texts with tappable links. When the footer button is clicked, it builds a
 * ConfirmationResult for the presenter. Several pieces of state are shared: onBoardingListener
 * comes from the host in onAttach, onBoardingInfo comes from the arguments, and contract,
 * paymentMethod, associatedUser and urlsList arrive with the Charging state. Because of that, the
 * Charging state must be rendered before a click or a link tap reads them.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.payment_confirmation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import confirmation.ConfirmationPayload
import confirmation.ConfirmationResult
import confirmation.ConfirmationUrls
import base.BaseBindingFragment
import movement.ClickableMovementMethod
import spans.ColoredClickableSpan
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentOnboardingConfirmationBinding
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.success_activation_popup.EChargingSuccessActivationActivity
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.DebitDirectInfo
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.OnboardingInfoModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import account.AccountContent
import listeners.OnBoardingListener
import wi.o_2
import browser.openUrl
import views.OnboardingConfirmationView
import validation.isValid
import mappers.DebitDirectInfoMapper
import mappers.ElectricUsageMapper
import requests.ServiceActivationRequest

/**
 * The default constructor argument hands the base class the inflate function for
 * FragmentOnboardingConfirmationBinding, so the binding needs no setup in this class.
 */
class OnboardingConfirmationFragment(
  override val viewBindingLayoutInflater: (inflater: LayoutInflater) -> FragmentOnboardingConfirmationBinding =
    FragmentOnboardingConfirmationBinding::inflate
) : BaseBindingFragment<OnboardingConfirmationView, AddAssociatedUserPresenter, FragmentOnboardingConfirmationBinding>(), OnboardingConfirmationView {

  /**
   * Set by casting the host context in onAttach, so a host that does not implement
   * OnBoardingListener fails there with ClassCastException. Its initialInfo flags choose the
   * branches in buildConfirmation, buildDebitDirectInfo and bindActivationState.
   */
  lateinit var onBoardingListener: OnBoardingListener

  /**
   * Read from the "EXTRA_START_MODEL" argument the first time it is used, so arguments must be in
   * place by then. It may be null, which is why every read goes through a safe call.
   */
  private val onBoardingInfo by lazy {
    requireArguments().getParcelable<OnboardingInfoModel>(
        "EXTRA_START_MODEL"
    )
  }

  /**
   * Assigned only by the Charging state, so reading it earlier, for example from a click before
   * content is shown, throws UninitializedPropertyAccessException.
   */
  lateinit var associatedUser: AssociatedUser
  /**
   * Like paymentMethod below, only overwritten when a Charging state carries a non-null value, so
   * an earlier value survives a later state that has none.
   */
  private var contract: Contract? = null
  private var paymentMethod: PaymentMethod? = null
  /**
   * The link spans read this only when tapped, so assigning it after bindConfirmationData in the
   * same Charging branch is enough.
   */
  lateinit var urlsList: ConfirmationUrls
  override val toolbarTitle: String
    get() = requireContext().getString(R.string.via_verde_electric)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast comes after super.onAttach and before any view exists, so initialInfo is available
    // to every later method.
    onBoardingListener = context as OnBoardingListener
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The footer is configured before load starts, so it is already set up when the first view
    // state arrives.
    setupFooter()
    presenter.load()
  }

  /**
   * Both loading-type states show LOADING, and Charging shows content, enables the footer button
   * and binds all data. The remaining states show an error screen, open the next screen, or show a
   * dialog.
   */
  override fun renderViewState(viewState: AddAssociatedUserViewState) {
    when (viewState) {
      is AddAssociatedUserViewState.SearchResultState -> {
        binding.msv.setViewState(MultiStateView.ViewState.LOADING)
      }
      is AddAssociatedUserViewState.Charging -> {
        binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
        stepFooter().button.isEnabled = true
        // Safe calls keep the previously stored contract and payment method when this state
        // carries null.
        viewState.contract?.let { this.contract = it }
        viewState.paymentMethod?.let { this.paymentMethod = it }
        associatedUser = viewState.associatedUser
        bindConfirmationData(
            viewState.accountContent, viewState.reference
        )
        urlsList = viewState.urls
      }
      is AddAssociatedUserViewState.CompletedState -> {
        binding.msv.setViewState(MultiStateView.ViewState.ERROR)
      }
      is AddAssociatedUserViewState.SearchRequestedState -> {
        binding.msv.setViewState(MultiStateView.ViewState.LOADING)
      }
      is AddAssociatedUserViewState.ErrorMessageState -> {
        binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
        // The phone text from etPhone is passed to the next screen, and then the host activity
        // finishes with its exit transition.
        EChargingSuccessActivationActivity.start(
            requireContext(), binding.etPhone.text.toString()
        )
        activity?.let { it.finishAfterTransition() }
      }
      is AddAssociatedUserViewState.FieldsVisibleState -> {
        // The dialog and content view are shown only while isPending() returns false.
        if (!isPending() && !isPending()) {
          showActivationError(viewState.error)
          binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
        }
      }
    }
  }

  /**
   * Retry clicks are taken from clicks on the MultiStateView itself.
   */
  override fun retryClicks() =
    viewClicks(binding.msv)

  /**
   * The footer button's click stream goes to f0 with a lambda that builds the result from the
   * current form and fields, so values are read when that lambda runs rather than when the stream
   * is set up.
   */
  override fun completeOnBoarding(): o_2<ConfirmationResult> =
    stepFooter().buttonClicks
        .f0 {
          buildConfirmation(associatedUser)
        }

  /**
   * With isHasVVMAccount=false and isHasMultipleDD=true, the first inner branch builds a
   * ConfirmationPayload using the contract number from onBoardingInfo. With isHasVVMAccount=true,
   * a ServiceActivationRequest is built instead. With all three flags false, the payload uses the
   * contract stored from the Charging state. Every branch reads electricUsageData with !!, so a
   * missing value throws NullPointerException.
   */
  private fun buildConfirmation(associatedUser: AssociatedUser): ConfirmationResult {
    val initialInfo = onBoardingListener.initialInfo

    // Without a VVM account, multiple direct debits or multiple contracts the contract shown here is used
    return if (initialInfo.isHasVVMAccount || initialInfo.isHasMultipleDD ||
        initialInfo.isHasMultipleContracts) {
      if (!initialInfo.isHasVVMAccount) {
        ConfirmationResult(
            isWithVvmAccount = false,
            confirmationPayload = ConfirmationPayload(
                phoneNumber = binding.tvPhone.text.toString(),
                plafondId = onBoardingInfo?.contract?.number,
                debitDirect = DebitDirectInfoMapper.map(buildDebitDirectInfo()),
                eletricUsageData = ElectricUsageMapper.map(onBoardingInfo?.electricUsageData!!)
            )
        )
      } else {
        // A missing contract number becomes an empty plafondId string. Services whose visibleId is
        // null are dropped, and a null digitalServiceList gives a null list.
        ConfirmationResult(
            isWithVvmAccount = true,
            serviceActivationRequest = ServiceActivationRequest(
                plafondId = onBoardingInfo?.contract?.number?.toString() ?: "",
                firstName = binding.etFirstName.text.toString(),
                lastName = binding.etFirstName.text.toString(),
                phone1 = binding.tvPhone.text.toString(),
                digitalServicesId = associatedUser.digitalServiceList?.mapNotNull {
                  it.visibleId
                },
                debitDirectInfo = DebitDirectInfoMapper.map(buildDebitDirectInfo()),
                electricUsageData = ElectricUsageMapper.map(onBoardingInfo?.electricUsageData!!)
            )
        )
      }
    } else {
      ConfirmationResult(
          isWithVvmAccount = false,
          confirmationPayload = ConfirmationPayload(
              phoneNumber = binding.tvPhone.text.toString(),
              plafondId = contract?.number,
              debitDirect = DebitDirectInfoMapper.map(buildDebitDirectInfo()),
              eletricUsageData = ElectricUsageMapper.map(onBoardingInfo?.electricUsageData!!)
          )
      )
    }
  }

  /**
   * When isHasDD is true, the reference comes first from onBoardingInfo's payment method and
   * otherwise from the stored paymentMethod. Otherwise the debit info from the arguments is used,
   * and !! throws if it is absent.
   */
  private fun buildDebitDirectInfo() = if (onBoardingListener.initialInfo.isHasDD) {
    DebitDirectInfo(
        reference = onBoardingInfo?.paymentMethod?.reference ?: paymentMethod?.reference
    )
  } else {
    onBoardingInfo?.debitDirect!!
  }

  /**
   * Missing contact or contract values become empty strings, so the fields are cleared rather than
   * left with stale text. Phone and direct-debit binding follow.
   */
  private fun bindContractData(
    accountContent: AccountContent,
    reference: String
  ) {
    binding.etFirstName.text = accountContent.contactInfo?.name ?: ""
    binding.etAddress.text = contract?.address ?: ""
    binding.etZipCode.text = contract?.postalCode ?: ""
    binding.etCity.text = contract?.locality ?: ""
    binding.etPhone.text = accountContent.contactInfo?.phoneNumber ?: ""

    bindActivationState(accountContent.statusInfo.isCompany, reference)
  }

  private fun bindActivationState(
    isCompany: Boolean,
    reference: String
  ) {
    val initialInfo = onBoardingListener.initialInfo

    // If needContactPhoneNumberFromEmail() is true, the onboarding phone number is used. Otherwise
    // the contract phone is used only if isValid() accepts it, then associatedUser's phone, then
    // "". For example, an invalid contract phone with an associated user phone shows the
    // associated user phone.
    val phoneNumber = if (initialInfo.needContactPhoneNumberFromEmail()) {
      onBoardingInfo?.phoneNumber ?: ""
    } else {
      onBoardingInfo?.contract?.phoneNumber?.takeIf {
        it.isValid()
      } ?: associatedUser.phoneNumber ?: ""
    }

    binding.tvPhone.text = phoneNumber

    // An empty phone hides both the title and the value instead of showing a blank row.
    if (binding.tvPhone.text.isNullOrEmpty()) {
      binding.tvPhoneTitle.gone()
      binding.tvPhone.gone()
    }

    // With an existing direct debit, the terms text is hidden. The IBAN line shows
    // onBoardingInfo's IBAN when there are several debits. It shows the payment method's IBAN when
    // none is tied to the VVM account, and in any other case the reference passed in from the view
    // state.
    if (initialInfo.isHasDD) {
      binding.existDirectDebitAuth.show()
      binding.tvTOS.gone()

      if (initialInfo.isHasMultipleDD) {
        binding.tvIban.text = onBoardingInfo?.iban ?: ""
      } else if (!initialInfo.isVvmAccountHasDDAssociated) {
        binding.tvIban.text = paymentMethod?.iban
      } else {
        binding.tvIban.text = reference
      }
    } else {
      // Without an existing direct debit, the new-authorization block is filled from
      // onBoardingInfo's debit details, and the banner text depends on whether the account is a
      // company.
      binding.newDirectDebitAuth.show()
      binding.etName.text = onBoardingInfo?.debitDirect?.ownerName ?: ""

      if (isCompany) {
        binding.bannerInfo.setAsInfo(
            info = getString(R.string.resend_direct_debit_authorization_company)
        )
      } else {
        binding.bannerInfo.setAsInfo(
            info = getString(R.string.resend_direct_debit_authorization_particular)
        )
      }

      // A null or empty notice email hides both its title and value.
      if (onBoardingInfo?.debitDirect?.noticeEmail.isNullOrEmpty()) {
        binding.tvAlertEmailTitle.gone()
        binding.tvAlertEmail.gone()
      } else {
        binding.tvAlertEmail.text = onBoardingInfo?.debitDirect?.noticeEmail
      }

      binding.etIban.text = onBoardingInfo?.debitDirect?.iban ?: ""
    }
  }

  /**
   * Going back is delegated to the activity's back handling, so the flow's own back stack decides
   * the previous step.
   */
  private fun goBack() =
    requireActivity().onBackPressed()

  private fun setupFooter() {
    stepFooter().apply {
      show()
      updateState(true, true)
      button.text = context.getString(R.string.conclude)
      backButton.apply {
        isEnabled = true
        show()
        setOnClickListener { goBack() }
      }
    }
  }

  /**
   * Contract data is bound first, which also sets tvPhone and the debit fields, and then both
   * terms texts are built.
   */
  private fun bindConfirmationData(
    accountContent: AccountContent,
    reference: String
  ) {
    bindContractData(accountContent, reference)
    setupTalreZoTerms()
    setupPaymentMethodTerms()
  }

  /**
   * The message is the throwable's localized message when isValid() accepts it, otherwise a
   * generic text. An empty callback is passed for the close button.
   */
  private fun showActivationError(throwable: Throwable) {
    val dialog = VVAlertDialog()
    val context: Context = requireContext()
    val title = getString(R.string.service_activation_not_possible)
    dialog.createDialog(
        context, title,
        if (throwable.localizedMessage.isValid())
          throwable.localizedMessage
        else
          getString(R.string.service_activation_not_possible_msg),
        positiveButtonText = getString(R.string.close)
    ) {
    }
  }

  /**
   * Each link segment records beginIndex before appending its label, so the spans cover exactly
   * that label. For example, if label_1 is 10 characters and label_2 is 8, the link spans 10 to
   * 18. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards outside the span. If the colour
   * state list is null, the label for that link is not appended at all.
   */
  private fun setupTalreZoTerms() {
    val talreZoText = SpannableStringBuilder(getString(R.string.terms_and_conditions_via_verde_label_1))

    var beginIndex: Int
    beginIndex = talreZoText.length
    ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)?.run {
      val clickLabel = defaultColor
      // The pressed colour is taken from the state list's state_pressed entry, with Color.BLACK
      // used when none resolves.
      val pressed = getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)
      talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_2))
      talreZoText.setSpan(false, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      talreZoText.setSpan(object : ColoredClickableSpan(clickLabel, pressed) {
        override fun onClick(widget: View) {
          openUrl(urlsList.talreZoElectric, getString(R.string.via_verde_electric))
        }
      }, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_3))

    beginIndex = talreZoText.length
    ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)?.run {
      val clickLabel = defaultColor
      val pressed = getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)
      talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_4))
      talreZoText.setSpan(false, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      talreZoText.setSpan(object : ColoredClickableSpan(clickLabel, pressed) {
        override fun onClick(widget: View) {
          openUrl(urlsList.ecochoice, getString(R.string.ecochoice))
        }
      }, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_5))

    beginIndex = talreZoText.length
    ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)?.run {
      val clickLabel = defaultColor
      val pressed = getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)
      talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_6))
      talreZoText.setSpan(false, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      talreZoText.setSpan(object : ColoredClickableSpan(clickLabel, pressed) {
        override fun onClick(widget: View) {
          // context?.getString can pass a null title if the fragment has been detached by the time
          // of the tap.
          openUrl(urlsList.privacyPolicy, context?.getString(R.string.privacy_policies))
        }
      }, beginIndex, talreZoText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    talreZoText.append(getString(R.string.terms_and_conditions_via_verde_label_7))

    binding.tvTOS.apply {
      text = talreZoText
      // A movement method is set on the TextView so that taps on the text are routed to the
      // clickable spans.
      movementMethod = ClickableMovementMethod()
    }
  }

  /**
   * Follows the same append-then-span pattern as the terms text above, but underlines the
   * direct-debits link and makes it open urlsList.directDebits when tapped.
   */
  private fun setupPaymentMethodTerms() {
    val termsPaymentMethodText = SpannableStringBuilder(getString(R.string.terms_and_conditions_payment_method_label_1))

    var beginIndex = termsPaymentMethodText.length
    ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)?.run {
      val clickLabel = defaultColor
      val pressed = getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)
      termsPaymentMethodText.append(getString(R.string.terms_and_conditions_payment_method_label_2))
      termsPaymentMethodText.setSpan(UnderlineSpan(), beginIndex, termsPaymentMethodText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      termsPaymentMethodText.setSpan(object : ColoredClickableSpan(clickLabel, pressed) {
        override fun onClick(widget: View) {
          openUrl(urlsList.directDebits, getString(R.string.direct_debits))
        }
      }, beginIndex, termsPaymentMethodText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    termsPaymentMethodText.append(getString(R.string.terms_and_conditions_payment_method_label_3))

    binding.tvDirectDebitConfirm.apply {
      movementMethod = ClickableMovementMethod()
      text = termsPaymentMethodText
    }
  }
}
