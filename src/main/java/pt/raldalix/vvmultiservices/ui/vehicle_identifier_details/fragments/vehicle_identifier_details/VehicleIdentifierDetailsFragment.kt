/*
 * Shows the details of one vehicle identifier and turns user actions into Rx events that a
 * presenter subscribes to, then draws whatever view state comes back through renderViewState. A
 * load starts when activateSubject fires, which happens in onResume and onChildResult;
 * startInitialLoad maps each of those signals to the same lazily read identifier. Clicking a
 * service stores it in serviceClicked and emits a selection event. The CheckServiceResult state
 * then picks a dialog, and confirming that dialog emits an UpdateService event whose success
 * updates the list row. Loading states are always drawn, while every other state is skipped when
 * isNavigationSuppressed is true.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.vehicle_identifier_details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import services.ServiceItem
import services.ServiceUpdate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import vehicledetails.VehicleIdentifierDetailsView

import identifierservices.IdentifierServiceCallback

import communication.SearchResultListener

import serviceevents.UpdateService

import storage.ObjectStorage

import extensions.showDialog

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehiclePreventionType
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.CancelModalityChangeOverlayActivity
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.models.DowngradeInfo
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.message.detail.MessageDetailActivity
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_vehicle_data.EditVehicleDataFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality.ModalityFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.vehicle_identifier_details.adapters.IdentifierServiceAdapter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.ActionType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.BannerDetails
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.ServiceIsValidResponse
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.IdentifierAlertBannerView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.SectionActionButtons
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.SectionVehicleIdentifierDetailsView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.VehicleIdentifierSectionView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_transfer_contract.VehicleIdentifierTransferContractFragment
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import pt.raldalix.vvmultiservices.databinding.FragmentVehicleIdentifierDetailsBinding

import contracts.ActivateVehicleRequestContractEntity
import contracts.SuppressVehicleRequestContractEntity

/**
 * The fragment itself fills every listener role that the identifier section needs, and it passes
 * itself five times when binding that section. The binding inflater defaults to the generated
 * inflate function.
 */
class VehicleIdentifierDetailsFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentVehicleIdentifierDetailsBinding =
        FragmentVehicleIdentifierDetailsBinding::inflate,
) : BaseVVMultiservicesFragment<VehicleIdentifierDetailsView, AddAssociatedUserViewState, FragmentVehicleIdentifierDetailsBinding>(),
    VehicleIdentifierDetailsView,
    SectionVehicleIdentifierDetailsView.VehicleIdentifierDetailsListener,
    SectionActionButtons.ActionButtonsListener,
    IdentifierServiceCallback,
    IdentifierAlertBannerView.AlertBannerListener,
    SearchResultListener,
    VehicleIdentifierSectionView.Listener {

    /**
     * Assigned only when a Loaded state is drawn, and read by that bind and by
     * onCancelDowngradeClick. Reading it before any Loaded state has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downgradeInfo: DowngradeInfo
    /**
     * Set in onServiceClicked and read when CheckServiceResult (VALID, SERVICE_STATE_PENDING) and
     * UpdateServiceSuccess are drawn, so a service must be clicked before those states arrive.
     */
    lateinit var serviceClicked: DeprecatedService

    override val toolbarHome: ToolbarHome = ToolbarHome.ARROW

    /**
     * Worked out again on each read from the identifier's billing label; a null label becomes an
     * empty title.
     */
    override val title2: String
        get() = vehicleIdentifier.getBillingLabel(requireContext()).orEmpty()

    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override val isLandscapeOnly = true

    // Falls back to the identifier stored for split billing when no argument was passed
    private val vehicleIdentifier by lazy {
        // Evaluated on first access and cached for the fragment's lifetime, so every later reload
        // and navigation uses this same instance. requireArguments throws if the fragment was
        // created without arguments.
        requireArguments().getParcelable<VehicleIdentifier>("EXTRA_START_MODEL")
            ?: ObjectStorage.read(requireContext(), "SPLIT_BILLING_VEHICLE_IDENTIFIER", VehicleIdentifier::class.java)
    }

    /**
     * PublishSubject only delivers to subscribers present at emission time, so an event sent
     * before the presenter subscribes is lost.
     */
    private val serviceSelectionSubject: PublishSubject<Pair<DeprecatedService, VehicleIdentifier>> =
        PublishSubject.create()
    private val updateServiceSubject: PublishSubject<UpdateService> = PublishSubject.create()
    private val suppressSubject: PublishSubject<SuppressVehicleRequestContractEntity> = PublishSubject.create()
    /**
     * Carries no data; each emission is a signal to reload, and startInitialLoad turns it into the
     * identifier.
     */
    private val activateSubject: PublishSubject<Unit> = PublishSubject.create()
    private val activateRequestSubject: PublishSubject<ActivateVehicleRequestContractEntity> = PublishSubject.create()
    private val messageIdSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Exposing the subjects as Observable lets the presenter subscribe but not push events back
     * into them.
     */
    override fun getServiceSelectionEvents(): Observable<Pair<DeprecatedService, VehicleIdentifier>> =
        serviceSelectionSubject

    override fun getUpdateServiceEvents(): Observable<UpdateService> =
        updateServiceSubject

    override fun getSuppressRequestEvents(): Observable<SuppressVehicleRequestContractEntity> =
        suppressSubject

    override fun getActivateRequestEvents(): Observable<ActivateVehicleRequestContractEntity> =
        activateRequestSubject

    /**
     * Each Unit from activateSubject becomes the cached identifier, so every reload asks for the
     * same identifier.
     */
    override fun startInitialLoad(): Observable<VehicleIdentifier> =
        activateSubject.map { vehicleIdentifier }

    override fun getMessageIdEvents(): Observable<String> =
        messageIdSubject

    /**
     * Loading branches always apply their spinner. Result and error branches do nothing while
     * isNavigationSuppressed is true, which leaves the matching spinner untouched.
     */
    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.Error -> {
                if (!isNavigationSuppressed) {
                    binding.viewState.setViewState(MultiStateView.ViewState.ERROR)
                    handleError(viewState.error)
                }
            }

            is ScheduleVehicleInspectionViewState.Loaded -> {
                if (!isNavigationSuppressed) {
                    // Stored before binding because the bind call reads canCancelDowngrade from
                    // it; a null canCancelDowngrade counts as false.
                    downgradeInfo = viewState.flag
                    val currentIdentifier = viewState.identifier
                    // When the state carries no identifier, nothing is bound, but the screen still
                    // switches to CONTENT.
                    currentIdentifier?.let {
                        binding.sectionIdentifier.bind(
                            it,
                            downgradeInfo.canCancelDowngrade ?: false,
                            this,
                            this,
                            this,
                            this,
                            this
                        )
                    }
                    binding.viewState.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }

            is ScheduleVehicleInspectionViewState.CheckServiceLoading -> {
                // The service check only covers the services list with a spinner, not the whole
                // screen.
                binding.sectionIdentifier.binding.sectionIdentifier.msvServices
                    .setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.CheckServiceError -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionIdentifier.msvServices
                        .setViewState(MultiStateView.ViewState.CONTENT)
                    handleError(viewState.error)
                }
            }

            is ScheduleVehicleInspectionViewState.CheckServiceResult -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionIdentifier.msvServices
                        .setViewState(MultiStateView.ViewState.CONTENT)
                    // VALID opens the toggle confirmation, UPGRADE_REQUIRED opens the upgrade
                    // flow, and the owner-only and pending answers each show an explanatory
                    // dialog. Any other response only restores the list.
                    when (viewState.response) {
                        ServiceIsValidResponse.VALID -> showDialog(serviceClicked)

                        ServiceIsValidResponse.UPGRADE_REQUIRED -> {
                            // The whole screen is left in LOADING while the upgrade activity
                            // opens; onResume sends a reload request once the fragment comes back.
                            binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                            ConversionPlanUpgradeActivity.start(requireContext(), vehicleIdentifier)
                        }

                        ServiceIsValidResponse.ONLY_MANAGED_BY_OWNER -> showOwnerOnlyDialog()

                        ServiceIsValidResponse.SERVICE_STATE_PENDING -> showDialogSuccessUpdate(serviceClicked)

                        ServiceIsValidResponse.ADD_ON_PENDING -> showInvalidDialog()

                        else -> {}
                    }
                }
            }

            is ScheduleVehicleInspectionViewState.UpdateServiceLoading -> {
                binding.sectionIdentifier.binding.sectionIdentifier.msvServices
                    .setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.UpdateServiceError -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionIdentifier.msvServices
                        .setViewState(MultiStateView.ViewState.CONTENT)
                    handleError(viewState.error)
                }
            }

            is ScheduleVehicleInspectionViewState.UpdateServiceSuccess -> {
                if (!isNavigationSuppressed) {
                    // Updates the row of the service stored at click time, not a service taken
                    // from the state.
                    binding.sectionIdentifier.updateService(serviceClicked)
                    binding.sectionIdentifier.sectionIdentifier.msvServices
                        .setViewState(MultiStateView.ViewState.CONTENT)
                    showDialogSucessActivation()
                }
            }

            is ScheduleVehicleInspectionViewState.SuppressLoading -> {
                // Suppress and activate requests only cover the action buttons section with a
                // spinner, so the rest of the screen stays usable.
                binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.SuppressSuccess -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.CONTENT)
                    showRemovePlateSuccessDialog()
                }
            }

            is ScheduleVehicleInspectionViewState.SuppressError -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.CONTENT)
                    handleError(viewState.error)
                }
            }

            is ScheduleVehicleInspectionViewState.ActivateLoading -> {
                binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.ActivateSuccess -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.CONTENT)
                    showActivateSuccessDialog()
                }
            }

            is ScheduleVehicleInspectionViewState.ActivateError -> {
                if (!isNavigationSuppressed) {
                    binding.sectionIdentifier.sectionButtons.msvButtons.setViewState(MultiStateView.ViewState.CONTENT)
                    handleError(viewState.error)
                }
            }

            is ScheduleVehicleInspectionViewState.OpenMessage -> {
                if (!isNavigationSuppressed) {
                    // Opens the message detail screen with the message carried by the state.
                    MessageDetailActivity.start(requireContext(), viewState.message)
                }
            }
        }
    }

    override fun onBannerClick(bannerDetails: BannerDetails) {
        // Abnormality and ongoing replacement open the message filter. It uses the process number
        // as text, or null when there is none. An inactive identifier asks for activation. Any
        // other type opens the banner URL dialog, with an empty URL when bannerUrl is null.
        when (bannerDetails.vehiclePreventionType) {
            VehiclePreventionType.ABNORMALITY, VehiclePreventionType.ON_GOING_REPLACEMENT -> {
                navigate(
                    VehicleIdentifierDetailsFragmentDirections.toMessageFilter(
                        MessageFilterData(
                            bannerDetails.processNumber?.toString()
                        )
                    )
                )
            }

            VehiclePreventionType.INACTIVE -> showActivateIdentifierDialog()

            else -> {
                showDialog(
                    bannerDetails.bannerUrl.orEmpty(),
                    bannerDetails.bannerUrlText
                )
            }
        }
    }

    /**
     * Same destination as the ASSOCIATE_PLATE action.
     */
    override fun onInfoClicked() {
        showAssociatePlate()
    }

    override fun onAccessTypeSelected(accessItemType: AccessItemType) {
        // Each branch that leaves the screen first covers it with LOADING; access types not listed
        // are ignored.
        when (accessItemType) {
            AccessItemType.INSURANCE -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toInsurance(vehicleIdentifier))
            }

            AccessItemType.MODALITY -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                // isCompleted must be exactly true, so null counts as not completed. A completed
                // identifier emits its end time as a message id instead of navigating, and when
                // endTime is null nothing is emitted.
                if (vehicleIdentifier.isCompleted == true) {
                    vehicleIdentifier.endTime?.let { endTime ->
                        messageIdSubject.onNext(endTime.toString())
                    }
                } else {
                    navigate(VehicleIdentifierDetailsFragmentDirections.toModality(vehicleIdentifier, false))
                }
            }

            AccessItemType.CONTRACT -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toContract(vehicleIdentifier))
            }

            AccessItemType.PAYMENT_METHOD -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toPaymentMethod(vehicleIdentifier))
            }

            AccessItemType.BILLING_AGREEMENT -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toBillingAgreement(vehicleIdentifier))
            }

            AccessItemType.MOVEMENT -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toMovement(vehicleIdentifier))
            }

            else -> {}
        }
    }

    /**
     * The service is stored before the event is emitted so the state drawn in response can find
     * it.
     */
    override fun onServiceClicked(serviceClicked: DeprecatedService, productId: Int, addictive: Int) {
        this.serviceClicked = serviceClicked
        serviceSelectionSubject.onNext(Pair(serviceClicked, vehicleIdentifier))
    }

    override fun onActionSelected(action: ActionType) {
        when (action) {
            ActionType.ASSOCIATE_PLATE -> {
                showAssociatePlate()
            }

            ActionType.DISABLE_IDENTIFIER -> {
                binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
                navigate(VehicleIdentifierDetailsFragmentDirections.toDisable(vehicleIdentifier))
            }

            ActionType.REMOVE_PLATE -> {
                showRemovePlateDialog()
            }

            ActionType.ACTIVATE_IDENTIFIER -> {
                showActivateIdentifierDialog()
            }
            else -> {}
        }
    }

    /**
     * The presenter is told about the request before the confirmation appears. Only the positive
     * answer emits a suppress request built from the identifier's expiry time; cancelling emits
     * nothing.
     */
    private fun showRemovePlateDialog() {
        presenter.onRemovePlateRequested()
        VVAlertDialog().show(
            requireContext(),
            requireContext().getString(R.string.remove_plate),
            requireContext().getString(R.string.driver_license_pre_alert),
            requireContext().getString(R.string.remove_plate),
            requireContext().getString(R.string.cancel_label),
            onResponse = {
                when (it) {
                    VVAlertDialog.Response.POSITIVE -> suppressSubject.onNext(
                        SuppressVehicleRequestContractEntity(vehicleIdentifier?.expiryTime)
                    )

                    else -> {}
                }
            }
        )
    }

    override fun onCommunicationActionClick(url: String) {
        // not handled
    }

    private fun showAssociatePlate() {
        navigate(VehicleIdentifierDetailsFragmentDirections.toAssociate(vehicleIdentifier))
    }

    /**
     * No dialog is shown if the fragment is no longer attached to a context. Only the positive
     * answer emits an activation request carrying the expiry time.
     */
    private fun showActivateIdentifierDialog() {
        context?.let {
            VVAlertDialog().show(
                it,
                it.getString(R.string.activate_identifier),
                it.getString(R.string.activate_identifier_explanation),
                it.getString(R.string.activate),
                it.getString(R.string.cancel_label),
                onResponse = { response ->
                    when (response) {
                        VVAlertDialog.Response.POSITIVE -> {
                            activateRequestSubject.onNext(
                                ActivateVehicleRequestContractEntity(vehicleIdentifier.expiryTime)
                            )
                        }

                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Every child result triggers a reload before any redirect is handled. Only results from the
     * three listed fragments are checked for the redirect flag, and other origins just reload.
     */
    override fun onChildResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
        activateSubject.onNext(Unit)
        when (origin) {
            is EditVehicleDataFragment -> {
                handleRedirect(result)
            }

            is ModalityFragment -> {
                handleRedirect(result)
            }

            is VehicleIdentifierTransferContractFragment -> {
                handleRedirect(result)
            }
        }
    }

    /**
     * A missing flag reads as false, so only a bundle that explicitly sets it leads to the
     * unfiltered message list.
     */
    private fun handleRedirect(bundle: Bundle) {
        if (bundle.getBoolean("EXTRA_REDIRECT_TO_MESSAGES", false)) {
            navigate(VehicleIdentifierDetailsFragmentDirections.toMessageFilter(null))
        }
    }

    /**
     * Keeps only adapter items whose productId equals the given one and gives each the same
     * enabled value. For example, items with ids 3, 5 and 3, with productId 3 and enabled false,
     * give two ServiceItem(3, false) entries. When nothing matches, the list is empty.
     */
    private fun buildServiceUpdate(
        identifierServiceAdapter: IdentifierServiceAdapter,
        enabled: Boolean,
        productId: Int?
    ): ServiceUpdate {
        return ServiceUpdate(
            vehicleIdentifier.expiryTime,
            identifierServiceAdapter.items.filter {
                it.productId == productId
            }.map {
                ServiceItem(it.productId, enabled)
            }
        )
    }

    /**
     * A main service (isMainService exactly true) only gets an explanatory dialog. For other
     * services the text depends on hasProduct: an owned product is offered for deactivation and a
     * missing one for activation.
     */
    private fun showDialog(deprecatedService: DeprecatedService) {
        context?.let { context ->
            if (deprecatedService.isMainService == true) {
                VVDialogUtils.showDefaultAlertDialog(
                    context,
                    "",
                    getString(R.string.digital_services_deactivate_service_error)
                )
            } else {
                val message = if (deprecatedService.hasProduct!!) {
                    context.getString(R.string.digital_services_deactivate_service)
                } else {
                    context.getString(R.string.digital_services_activate_service)
                }

                VVDialogUtils.showAlertDialogWithDefaults(
                    context = context,
                    title = "",
                    message = message,
                    positiveText = context.getString(R.string.confirm),
                    positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                        if (isBlockedByOnGoingReplacement()) {
                            // The ongoing-replacement check runs at confirm time and uses the
                            // identifier read at startup.
                            showCannotChangeDataDialog()
                        } else {
                            (binding.sectionIdentifier.sectionIdentifier.rvServices.adapter as IdentifierServiceAdapter?)?.let {
                                // The request flips the current state: hasProduct true sends
                                // enabled false, and false sends true. When the services list has
                                // no IdentifierServiceAdapter, nothing is sent.
                                updateServiceSubject.onNext(
                                    UpdateService(
                                        buildServiceUpdate(
                                            it,
                                            !(deprecatedService.hasProduct!!),
                                            deprecatedService.productId
                                        )
                                    )
                                )
                            }
                        }
                    },
                    negativeText = context.getString(R.string.cancel_label),
                    negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    },
                )
            }
        }
    }

    /**
     * Each resume sends a reload request, including returns from activities started by this
     * fragment, such as the upgrade or downgrade screens.
     */
    override fun onResume() {
        super.onResume()
        activateSubject.onNext(Unit)
    }

    /**
     * The OK button adds no action of its own. The negative button opens the message list without
     * a filter so the user can follow the pending change.
     */
    private fun showDialogSucessActivation() {
        context?.let { context ->
            VVDialogUtils.showAlertDialogWithDefaults(
                context = context,
                title = context.getString(R.string.success),
                message = context.getString(
                    R.string.this_change_can_take_up_to_24_hours_check_messages
                ),
                positiveText = context.getString(R.string.ok),
                positiveListener = DialogInterface.OnClickListener { _, _ ->
                },
                negativeText = context.getString(R.string.show_message),
                negativeListener = DialogInterface.OnClickListener { _, _ ->
                    navigate(VehicleIdentifierDetailsFragmentDirections.toMessageFilter(null))
                },
            )
        }
    }

    /**
     * Shown with an empty title, and only the message explains that the service can only be
     * changed by the owner.
     */
    private fun showOwnerOnlyDialog() {
        showSuccessDialog(
            "",
            getString(R.string.only_owner_can_change_service)
        )
    }

    private fun showInvalidDialog() {
        showSuccessDialog(
            getString(R.string.cannot_change_service),
            getString(R.string.mobility_addictive_service_update_24h)
        )
    }

    /**
     * A service that currently has its product gets the cannot-disable title; false or null
     * hasProduct gets the cannot-enable title.
     */
    private fun showDialogSuccessUpdate(deprecatedService: DeprecatedService) {
        showSuccessDialog(
            getString(
                if (deprecatedService.hasProduct == true) {
                    R.string.cannot_disable_service
                } else {
                    R.string.cannot_enable_service
                }
            ),
            getString(R.string.service_update_24h)
        )
    }

    private fun showCannotChangeDataDialog() {
        showSuccessDialogFromRes(
            R.string.cannot_change_data,
            R.string.identifier_is_on_going_replacement
        )
    }

    private fun showActivateSuccessDialog() {
        showSuccessDialogFromRes(
            R.string.activate_identifier,
            R.string.account_identifiers_detail_activate_success_message
        )
    }

    private fun showRemovePlateSuccessDialog() {
        showSuccessDialogFromRes(
            R.string.remove_plate,
            R.string.account_identifiers_detail_suppress_success_message
        )
    }

    /**
     * Reads the prevention type from the identifier cached at startup, not from the most recent
     * Loaded state.
     */
    private fun isBlockedByOnGoingReplacement(): Boolean {
        return vehicleIdentifier.preventionType == VehiclePreventionType.ON_GOING_REPLACEMENT
    }

    /**
     * Covers the screen with LOADING and opens the overlay with the downgrade info from the last
     * Loaded state, which must already have been drawn.
     */
    override fun onCancelDowngradeClick() {
        binding.viewState.setViewState(MultiStateView.ViewState.LOADING)
        CancelModalityChangeOverlayActivity.start(
            context = context,
            downgradeInfo = downgradeInfo
        )
    }
}
