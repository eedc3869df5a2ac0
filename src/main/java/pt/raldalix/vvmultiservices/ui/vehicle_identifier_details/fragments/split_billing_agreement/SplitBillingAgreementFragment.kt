/*
 * Shows a split billing agreement screen whose content is driven by view states from a presenter.
 * A refresh stream feeds the presenter: onResume and the dismissal of the result dialog each push
 * a value. Each push is mapped to the vehicle identifier taken from the fragment arguments.
 * renderViewState switches the main MultiStateView and the button areas of two add-on views. A
 * SearchResultState stores the identifier in vehicleIdentifier and rebuilds the layout, so the
 * layout, the holder-modality check and service submission all depend on a result having arrived.
 * Child views call back through the two listener interfaces: one emits change requests on a
 * stream, the other opens a cancel confirmation screen.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement

import addons.ContinuousFillDetails
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import contracts.ScheduleVehicleInspectionView
import datetime.DateUtils
import deeplinks.ContextColors
import entities.MobilityAddOnChangeRequestEntity
import entities.MobilityAddOnDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import movement.ClickableMovementMethod
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehicleServiceType
import pt.raldalix.vvmultiservices.databinding.FragmentSplitBillingAgreementBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views.ActiveMobilityAdditiveView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views.NotActiveMobilityAdditiveView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_cancel_confirmation.SplitBillingCancelConfirmationActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.SplitBillMobilityAddOnService
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.SplitBillingCancelConfirmationStartModel
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import spans.ColoredClickableSpan

/**
 * The default constructor argument supplies the binding inflater. Implementing the add-on listener
 * interfaces lets the child views report actions straight back to this fragment.
 */
class SplitBillingAgreementFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSplitBillingAgreementBinding = FragmentSplitBillingAgreementBinding::inflate
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, AddAssociatedUserPresenter, FragmentSplitBillingAgreementBinding>(),
    ScheduleVehicleInspectionView,
    ActiveMobilityAdditiveView.OnSubmitListener, NotActiveMobilityAdditiveView.OnNotActiveActionListener {

    /**
     * The getter resolves the string on every access, so it needs the fragment to be attached to a
     * context.
     */
    override val title: String
        get() = getString(R.string.billing_agreement)
    override val toolbarHome: ToolbarHome = ToolbarHome.ARROW
    override val isLandscapeOnly: Boolean = true
    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    /**
     * Set only by SearchResultState and null before the first result, so every null-safe use below
     * does nothing until data has loaded.
     */
    private var vehicleIdentifier: VehicleIdentifier? = null
    /**
     * A PublishSubject, so a subscriber receives only the requests emitted after it subscribes;
     * nothing is replayed.
     */
    private val mobilityAddOnChangeRequests: PublishSubject<MobilityAddOnChangeRequestEntity> = PublishSubject.create()
    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Lazy, so the arguments are read on first use; the !! throws if the parcelable under this key
     * is absent.
     */
    private val localVehicleIdentifier by lazy {
        requireArguments().getParcelable<VehicleIdentifier>("EXTRA_START_MODEL")!!
    }

    override fun getChangeRequests(): Observable<MobilityAddOnChangeRequestEntity> = mobilityAddOnChangeRequests

    /**
     * Each refresh signal emits the same identifier from the arguments; nothing is emitted until
     * refreshSubject first fires.
     */
    override fun observeVehicleIdentifier(): Observable<VehicleIdentifier> = refreshSubject.map { localVehicleIdentifier }

    /**
     * For the button-level states, isSwitchOn picks the view: true targets the not-active add-on
     * view and false targets the active one.
     */
    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.SearchRequestedState ->
                binding.msvSplitBillingAgreement.viewState = MultiStateView.ViewState.LOADING
            is AddAssociatedUserViewState.ErrorMessageState -> if (viewState.isSwitchOn) {
                binding.viewNotActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.LOADING
            } else {
                binding.viewActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                // Stored before setupLayout runs, because setupLayout and isSplitHolderModality
                // read this field rather than the state.
                vehicleIdentifier = viewState.vin
                setupLayout(viewState.mobilityAddOnDetails, viewState.continuousFillDetails)
                binding.msvSplitBillingAgreement.viewState = MultiStateView.ViewState.CONTENT
            }
            is AddAssociatedUserViewState.Charging -> {
                // The dialog's dismissal triggers a refresh, which reloads the screen after an
                // add-on change.
                showAdditiveDialog(viewState.isSwitchOn)
                if (viewState.isSwitchOn) {
                    binding.viewNotActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.CONTENT
                } else {
                    binding.viewActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.CONTENT
                }
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                if (viewState.isSwitchOn) {
                    binding.viewNotActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.CONTENT
                } else {
                    binding.viewActiveMobilityAdditive.msvButtons.viewState = MultiStateView.ViewState.CONTENT
                }
                showLoadingStateOrError(viewState = viewState.continuousFillDetails)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.msvSplitBillingAgreement.viewState = MultiStateView.ViewState.ERROR
                showLoadingStateOrError(viewState = viewState.continuousFillDetails)
            }
        }
    }

    /**
     * Builds a two-part text in which only the appended second string is clickable. For example,
     * if the first string is 10 characters long, the spans cover index 10 to the end. If the
     * colour state list resolves to null, only the first part is shown and there is no link.
     */
    private fun setupCancelAgreementText() {
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.cancel_agreement_1))
        val start = spannableStringBuilder.length

        val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)
        colorStateList?.let {
            val standardColor = it.defaultColor
            // Uses the pressed-state colour for the span's pressed look and falls back to black
            // when the list has no pressed entry.
            val backgroundColor = colorStateList.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)

            spannableStringBuilder.append(getString(R.string.cancel_agreement_2))
            spannableStringBuilder.setSpan(
                false,
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from growing if text is later inserted at
            // either of its edges.
            spannableStringBuilder.setSpan(
                ContactsLinkSpan(standardColor, backgroundColor, this),
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        with(binding) {
            tvCancelAgreement.text = spannableStringBuilder
            // A TextView routes touches to clickable spans only when it has a movement method, so
            // without this line the link would not respond.
            tvCancelAgreement.movementMethod = ClickableMovementMethod()
        }
    }

    private fun setupLayout(fillDetails: MobilityAddOnDetails, initialDetails: ContinuousFillDetails?) {
        // A main-agreed split holder sees the holder section; anyone else sees the vehicle
        // identifier details section instead.
        if (vehicleIdentifier?.isSplitHolderMainAgreed == true) {
            with(binding) {
                clHolderSection.show()
                tvHolderName.text = fillDetails.amount
                // The date is read in the Portugal zone and shown as dd/MM/yyyy; a null date
                // leaves the text null.
                tvHolderDate.text = fillDetails.nextInspectionDate
                    ?.let { DateUtils.toLocalDateTime(it, DateUtils.getPortugalZoneId()) }
                    ?.let { DateUtils.format(it, "dd/MM/yyyy") }
            }
        } else {
            vehicleIdentifier?.let { binding.viewSectionVehicleIdentifierDetails.setVehicleIdentifier(it, null, true) }
            binding.viewSectionVehicleIdentifierDetails.show()
        }
        // Split holder modality only lists highway services
        binding.viewServicesAndResponsibilities.bindServices(
            vehicleIdentifier?.isSplitHolderMainAgreed,
            if (isSplitHolderModality) fillDetails.services?.filter { it.type == VehicleServiceType.HIGHWAY } else fillDetails.services
        )
        // The add-on views appear only for notified identifiers. Main users always get the active
        // view, with the switch turned off when the add-on is deactivated. Other users get the
        // active or the not-active view depending on isActive.
        if (vehicleIdentifier?.isNotified == true) {
            binding.vDividerBottom.gone()
            if (vehicleIdentifier?.isMain == true) {
                binding.viewActiveMobilityAdditive.run {
                    // Passing the fragment as the listener routes the view's submissions back to
                    // onServicesSubmitted.
                    init(this@SplitBillingAgreementFragment, initialDetails?.services)
                    show()
                    if (fillDetails.isDeactivated == true) {
                        updateSwitchState(active = false)
                    }
                }
            } else {
                if (fillDetails.isActive == true) {
                    binding.viewNotActiveMobilityAdditive.gone()
                    binding.viewActiveMobilityAdditive.run {
                        init(this@SplitBillingAgreementFragment, initialDetails?.services)
                        show()
                        updateSwitchState(active = true)
                    }
                } else {
                    binding.viewNotActiveMobilityAdditive.run {
                        init(this@SplitBillingAgreementFragment, initialDetails)
                        show()
                    }
                }
            }
        }
        // Rebuilt on every search result, so the link text is replaced rather than added to.
        setupCancelAgreementText()
    }

    /**
     * Uses the identifier from the arguments, not the one returned by the presenter, so this works
     * before any result arrives.
     */
    override fun onDetailsClicked() {
        ConversionPlanUpgradeActivity.launcher.start(
            requireContext(),
            localVehicleIdentifier
        )
    }

    private fun setLoadingState() {
        binding.msvSplitBillingAgreement.viewState = MultiStateView.ViewState.LOADING
    }

    /**
     * False when either the identifier or its mobility type is null.
     */
    private val isSplitHolderModality: Boolean
        get() = vehicleIdentifier?.mobilityType?.isHolder == true

    /**
     * The title is left empty. Only an explicit true picks the activated message; both false and
     * null show the canceled message.
     */
    private fun showAdditiveDialog(isActivating: Boolean?) {
        VVDialogUtils.showDefaultAlertDialog(
            context = requireContext(),
            title = "",
            message = getString(R.string.additive_activated.takeIf { isActivating == true } ?: R.string.additive_canceled),
            onDismissListener = {
                refreshSubject.onNext(Unit)
            }
        )
    }

    /**
     * Does nothing before a result exists. The loading state set here stays until the refresh
     * triggered by onResume after returning from the launched screen.
     */
    override fun onServicesSubmitted(services: List<SplitBillMobilityAddOnService>) {
        vehicleIdentifier?.let {
            setLoadingState()
            SplitBillingCancelConfirmationActivity.launcher.open(
                requireContext(),
                SplitBillingCancelConfirmationStartModel(
                    it,
                    services
                )
            )
        } ?: Unit
    }

    override fun onActionClicked() {
        mobilityAddOnChangeRequests.onNext(createChangeRequest())
    }

    /**
     * Builds the request from the argument identifier's expiry time as text, with the flag always
     * set to true.
     */
    private fun createChangeRequest(): MobilityAddOnChangeRequestEntity =
        MobilityAddOnChangeRequestEntity(localVehicleIdentifier.expiryTime.toString(), true)

    /**
     * Every resume, including returning from the activities launched here, triggers a fresh load
     * through observeVehicleIdentifier.
     */
    override fun onResume() {
        super.onResume()
        refreshSubject.onNext(Unit)
    }

    /**
     * A nested class rather than an inner one, so it keeps an explicit fragment reference and uses
     * it to reach setLoadingState and getString.
     */
    class ContactsLinkSpan(
        color: Int,
        pressedColor: Int,
        private val fragment: SplitBillingAgreementFragment
    ) : ColoredClickableSpan(color, pressedColor) {

        /**
         * The loading state is shown first, then the contacts deep link is opened through the
         * fragment.
         */
        override fun onClick(widget: View) {
            fragment.setLoadingState()
            ContextColors.openDeepLink(
                fragment,
                fragment.getString(R.string.deep_link_contacts)
            )
        }
    }
}
