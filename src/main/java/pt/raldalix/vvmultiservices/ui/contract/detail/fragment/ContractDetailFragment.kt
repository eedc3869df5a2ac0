/*
 * Shows one contract's details inside a multi-state container and forwards user intents to its
 * presenter through RxJava subjects. The contract comes from the fragment arguments, and each
 * emission of the result subject (on resume and on a fragment result) is mapped to that contract
 * as the presenter's initial intent. The presenter answers through renderViewState: loading,
 * error, content, messages, or a request to open the edit screen. Content binding fills the text
 * fields and builds a payment-method card whose subtitle holds clickable spans that either
 * navigate or emit on the payment-method subject. Pausing resets the container to loading so the
 * next resume shows a fresh load.
 */
package pt.raldalix.vvmultiservices.ui.contract.detail.fragment

import alerts.showMessage
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import contractdetail.ContractDetailView
import contractinfo.ContractDetailInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.contract.enums.ContractType
import pt.raldalix.vvmultiservices.databinding.FragmentContractDetailBinding
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.contract.edit.fragment.EditContractFragment
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.ContractPaymentMethod
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServicesRedirect
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData
import result.SearchResultListener
import span.ColoredClickableSpan
import util.DateUtils
import util.PaymentTextFormatter

class ContractDetailFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentContractDetailBinding = FragmentContractDetailBinding::inflate
) : BaseVVMultiservicesFragment<ContractDetailView, ContractDetailPresenter, FragmentContractDetailBinding>(),
    ContractDetailView,
    SearchResultListener {

    /**
     * Fed by the edit button and exposed as contractClicks for the presenter to observe.
     */
    private val contractClicksSubject: PublishSubject<Unit> = PublishSubject.create()
    private val contract by lazy {
        // Read once on first access; the !! throws if the argument is absent or not a Contract, so
        // any path that touches it needs the start model to be set.
        requireArguments().getParcelable<Contract>("EXTRA_START_MODEL")!!
    }

    /**
     * Called when a child screen returns; the first emission re-runs the initial intent so the
     * contract is loaded again after any edit.
     */
    override fun onFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        resultSubject.onNext(Unit)

        // after editing, open the search filter when a redirect was requested
        if (origin is EditContractFragment &&
            result.getBoolean("EXTRA_REDIRECT_TO_MESSAGES", false)
        ) {
            // Only an EditContractFragment result that carries the redirect flag set to true gets
            // here; the filter screen is opened with a null argument.
            val direction = ContractDetailFragmentDirections
                .actionContractDetailFragmentToSearchFilterFragment(null)
            navigate(direction)
        }
    }

    /**
     * Message, Content and EditContract first check isViewUnavailable before touching the view,
     * while Loading and Error write to the binding directly.
     */
    override fun renderViewState(viewState: ContractDetailViewState) {
        when (viewState) {
            is ContractDetailViewState.Idle -> Unit
            is ContractDetailViewState.Message -> {
                if (!isViewUnavailable()) {
                    showMessage(viewState.message)
                }
            }

            is ContractDetailViewState.Loading -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is ContractDetailViewState.Error -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                showError(viewState.contract)
            }

            is ContractDetailViewState.Content -> {
                if (!isViewUnavailable()) {
                    // The fields are filled before the container switches to CONTENT, so the
                    // content view never appears empty.
                    bindContract(
                        contractDetailInfo = viewState.contractDetailInfo,
                        contract = viewState.contract
                    )
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    show(binding.sv)
                }
            }

            is ContractDetailViewState.EditContract -> if (!isViewUnavailable()) {
                // Navigates with the detail info taken from the state, not with the argument
                // contract.
                val destination = ContractDetailFragmentDirections
                    .actionToEditContractFragment(viewState.contractDetailInfo)
                navigate(destination)
            }
        }
    }

    /**
     * Emitted from onResume and onFragmentResult. A PublishSubject does not replay, so only
     * emissions made after the presenter subscribes reach it.
     */
    private val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Fed only by ForeignPaymentSpan clicks and exposed as paymentMethodEvents.
     */
    private val paymentMethodClicks: PublishSubject<Unit> = PublishSubject.create()

    override val contractClicks: Observable<Unit>
        get() = contractClicksSubject

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    /**
     * Each resultSubject emission becomes the same argument contract, so every resume or child
     * result asks for a reload of that contract.
     */
    override fun startInitialIntent(): Observable<Contract> = resultSubject
        .map { contract }

    override val paymentMethodEvents: Observable<Unit>
        get() = paymentMethodClicks

    /**
     * Nested class that holds the fragment so its click can push onto the fragment's private
     * paymentMethodClicks subject.
     */
    private class ForeignPaymentSpan(
        color: Int, pressedColor: Int,
        private val fragment: ContractDetailFragment
    ): ColoredClickableSpan(color, pressedColor) {
        override fun onClick(widget: View) {
            fragment.paymentMethodClicks.onNext(Unit)
        }
    }

    /**
     * Opens the vehicle identifier screen with null filter data and false, unlike the vehicles
     * card, which passes a filter for this contract.
     */
    private class VehicleIdentifierSpan(
        color: Int, pressedColor: Int,
        private val fragment:ContractDetailFragment
    ) :  ColoredClickableSpan(color, pressedColor ) {
        override fun onClick(widget: View) {
            val destination = ContractDetailFragmentDirections
                .actionToVehicleIdentifierFragment(null, false)
            fragment.navigate(destination)
        }
    }

    /**
     * Opens digital services with a default DigitalServicesRedirect, whereas the digital services
     * card opens associated users for this contract.
     */
    private class DigitalServicesSpan(
        color: Int, pressedColor: Int,
        private val fragment:ContractDetailFragment
    ) :  ColoredClickableSpan(color, pressedColor ) {
        override fun onClick(widget: View) {
            val destination = ContractDetailFragmentDirections
                .actionContractDetailFragmentToDigitalServices(DigitalServicesRedirect())
            fragment.navigate(destination)
        }
    }

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    /**
     * Every text field falls back to the long-dash placeholder when the formatter returns null.
     */
    private fun bindContract(contractDetailInfo: ContractDetailInfo, contract: Contract) {
        val placeHolder = getString(R.string.long_dash)

        with(binding) {
            tvHolderName.text = PaymentTextFormatter.format(contractDetailInfo.contractHolder) ?: placeHolder
            tvFiscalNumber.text = PaymentTextFormatter.format(contract.fiscalNumber) ?: placeHolder
            tvContractNumber.text = contract.number?.toString() ?: placeHolder
            // The start date is turned into a local date-time in the Portugal zone before
            // formatting, so the printed day follows that zone; a null date shows the placeholder.
            tvStartDate.text = contract.startDate
                ?.let { DateUtils.toLocalDateTime(it, DateUtils.portugalZoneId()) }
                ?.let { DateUtils.format(it, "dd/MM/yyyy") }
                ?: placeHolder
            // Edit
            btnEdit.visibility = if (contract.isEditable == true) {
                // Visible only when isEditable is exactly true; both null and false hide the
                // button.
                View.VISIBLE
            } else {
                View.GONE
            }

            tvAddress.text = PaymentTextFormatter.format(contract.address) ?: placeHolder
            tvPostalCode.text = PaymentTextFormatter.format(contract.postalCode) ?: placeHolder
            tvLocality.text = PaymentTextFormatter.format(contract.locality) ?: placeHolder
            tvCountry.text = PaymentTextFormatter.format(contract.country?.countryName) ?: placeHolder

            // Contacts
            tvPhoneNumber.text =
                PaymentTextFormatter.format(contract.phoneNumber) ?: placeHolder
            tvLandlinePhone.text =
                PaymentTextFormatter.format(contract.landLinePhoneNumber) ?: placeHolder
            tvEmail.text = PaymentTextFormatter.format(contract.email) ?: placeHolder

            // Contract Extract
            tvExtractType.text =
                PaymentTextFormatter.format(contract.contractExtractType?.description) ?: placeHolder
            tvExtractPeriod.text =
                PaymentTextFormatter.format(contract.contractExtractPeriod?.description)
                    ?: placeHolder

            // Payment method
            bindPaymentMethods(
                contract.contractType,
                contract.contractPaymentMethodList,
                contractDetailInfo.hasForeigners
            )
        }
    }

    /**
     * With exactly one active reference it prints the type followed by the reference label and the
     * first bank reference. Any other count, zero included, uses the multiple-references string
     * with the type and the count; for example, 3 yields that string filled with the type and 3.
     */
    private fun formatPaymentMethod(paymentMethod: ContractPaymentMethod): String {
        val numberReference = requireContext().getString(R.string.reference_number)
        return when (paymentMethod.activeNumberOfReferences) {
            1 -> "${paymentMethod.type} ($numberReference ${paymentMethod.bankReferenceList?.first()})"
            else -> getString(
                R.string.screen_contract_payment_method_multiple_actives_references,
                paymentMethod.type,
                paymentMethod.activeNumberOfReferences
            )
        }
    }

    /**
     * Builds the subtitle for contracts with foreigners: the fixed guideline text, then an
     * underlined clickable phrase.
     */
    private fun showForeignPaymentSubtitle() {
        val guidelines = SpannableStringBuilder(
            getString(R.string.screen_contract_change_foreign_payment_method)
        )

        // Taken before the append, so the spans cover only the appended phrase and not the leading
        // guideline text.
        val guidelineStart = guidelines.length

        val colors = ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)
        // When no colour state list resolves, the subtitle is still set but holds only the plain
        // guideline text with no link.
        colors?.let {
            val color = it.defaultColor
            // Uses the pressed-state colour of the list, with black as the fallback when that
            // state has no entry.
            val pressedColor = it.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)

            val vehicleIdentifier =
                getString(R.string.screen_contract_change_foreign_payment_method_via_verde)
            guidelines.append(vehicleIdentifier)
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the underline
            // and the click area.
            guidelines.setSpan(
                UnderlineSpan(),
                guidelineStart,
                guidelines.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            guidelines.setSpan(
                ForeignPaymentSpan(color, pressedColor, this@ContractDetailFragment),
                guidelineStart,
                guidelines.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.svPaymentMethod.setSubTitle2(guidelines)
    }

    /**
     * The card appears only when the list is non-empty and either the contract type is debit or
     * there are foreigners. A non-debit contract without foreigners is hidden even when it has
     * payment methods.
     */
    private fun bindPaymentMethods(
        contractType: ContractType?,
        paymentList: List<ContractPaymentMethod>?,
        hasForeigners: Boolean
    ) {
        if ((contractType?.isDebit() == true || hasForeigners) &&
            !paymentList.isNullOrEmpty()
        ) {
            binding.svPaymentMethod.setTitle(getString(R.string.payment_method))
            // A single method is shown inline. Several produce the description followed by one
            // "\n- " line per method; for two methods that is the header plus two dash lines.
            binding.svPaymentMethod.setSubtitle(
                if (paymentList.size == 1) {
                    formatPaymentMethod(paymentList.first())
                } else {
                    val builder = SpannableStringBuilder(
                        getString(R.string.screen_contract_payment_method_multiple_description)
                    )
                    paymentList.forEach {
                        builder.append("\n- ${formatPaymentMethod(it)}")
                    }
                    // Turned into a plain String, so the subtitle carries no styling from the
                    // builder.
                    builder.toString()
                }
            )
            // Picks the second subtitle text from the same foreigners flag that helped decide
            // whether the card is shown.
            showPaymentSubtitle(hasForeigners)
            binding.svPaymentMethod.setArrowClickListener(false, null)
            show(binding.svPaymentMethod)
        } else {
            gone(binding.svPaymentMethod)
        }
    }

    /**
     * Builds the subtitle for the change instructions: leading text, a clickable vehicle phrase,
     * joining text, then an underlined clickable digital services phrase.
     */
    private fun showPaymentChangeSubtitle() {
        val guidelines = SpannableStringBuilder(
            getString(R.string.screen_contract_change_payment_method_1)
        )

        // Marks where the vehicle phrase begins, so its click span skips the leading text; this
        // phrase gets no UnderlineSpan.
        val paymentMethodsLabelStart = guidelines.length

        val colors = ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)
        colors?.let {
            val color = it.defaultColor
            val pressedColor = it.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)

            val vehicleIdentifier =
                getString(R.string.screen_contract_change_payment_method_vehicles_2)
            guidelines.append(vehicleIdentifier)
            guidelines.setSpan(
                VehicleIdentifierSpan(color, pressedColor, this@ContractDetailFragment),
                paymentMethodsLabelStart,
                guidelines.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Appended after the vehicle span is set, and EXCLUSIVE_EXCLUSIVE keeps this joining
            // text outside that span.
            guidelines.append(getString(R.string.screen_contract_change_payment_method_3))

            val digitalServices = getString(R.string.screen_contract_change_payment_method_digital_services_4)
            // Captured before the append, so the underline and click spans start exactly at the
            // digital services phrase.
            val digitalServiceStart = guidelines.length
            guidelines.append(digitalServices)
            guidelines.setSpan(
                UnderlineSpan(),
                digitalServiceStart,
                guidelines.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            guidelines.setSpan(
                DigitalServicesSpan(color, pressedColor, this@ContractDetailFragment),
                digitalServiceStart,
                guidelines.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        binding.svPaymentMethod.setSubTitle2(guidelines)
    }

    /**
     * Foreigners get the link that emits a payment-method event. All other contracts get the links
     * to vehicles and digital services.
     */
    private fun showPaymentSubtitle(hasForeigners: Boolean) {
        if (hasForeigners) {
            showForeignPaymentSubtitle()
        } else {
            showPaymentChangeSubtitle()
        }
    }

    /**
     * Runs from onViewCreated, so the listeners are in place before any content is bound.
     */
    private fun initClickListeners() {
        with(binding) {
            // Edit
            btnEdit.setOnClickListener {
                // Only emits the click; the edit screen opens later, when the presenter renders an
                // EditContract state.
                contractClicksSubject.onNext(Unit)
            }

            // Movements
            svMovements.setTitle(getString(R.string.common_see_movements))
            svMovements.setOnClickListener {
                val direction = ContractDetailFragmentDirections
                    .actionContractDetailFragmentToMovements(contract)
                // Passes the argument contract, so this opens the movements for the contract the
                // screen was started with.
                navigate(direction)
            }

            // Vehicles
            svVehicles.setTitle(getString(R.string.common_see_vehicle))
            svVehicles.setOnClickListener {

                val direction = ContractDetailFragmentDirections
                    .actionToVehicleIdentifierFragment(
                        VehicleIdentifierFilterData(contract = contract),
                        false
                    )
                navigate(direction)
            }

            // Digital Services
            svDigitalServices.setTitle(getString(R.string.common_see_digital_services))
            svDigitalServices.setOnClickListener {

                val direction = ContractDetailFragmentDirections
                    .actionContractDetailFragmentToAssociatedUsers(
                        AssociatedUserFilterData(contract = contract)
                    )
                navigate(direction)
            }
        }
    }

    /**
     * The second title comes from the argument contract, which forces the lazy read of the
     * arguments.
     */
    override fun getTitle2(): String? = contract.resolveName(requireContext())

    override fun isLandscapeOnly(): Boolean = true

    override fun onPause() {
        // Resetting to loading means the old content is never shown again before the reload that
        // onResume triggers.
        super.onPause()
        // restart to loading state when pausing
        binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
    }

    override fun onResume() {
        // Runs on every resume, including the first, so the first load of the screen happens here.
        super.onResume()
        // request info when resuming
        resultSubject.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClickListeners()
    }

}
