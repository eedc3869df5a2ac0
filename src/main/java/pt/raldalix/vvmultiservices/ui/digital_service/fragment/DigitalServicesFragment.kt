/*
 * Shows a digital services screen whose state arrives from a presenter as
 * ScheduleVehicleInspectionViewState values passed to render, and sends user actions back through
 * three PublishSubjects that are exposed as loadEvents, digitalServicesEvents and
 * accessItemEvents. A Loaded state stores showPrimaryMobility, binds the services view, and shows
 * or hides the contract section and the cross-sell view. The navigation states navigate and then
 * leave the screen in LOADING. Reloads come from refreshSubject, pushed either straight from a
 * child result or on the next onResume after onActivityResult has set the pending flag.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import listeners.SearchResultListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView.ViewState
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.databinding.FragmentDigitalServicesBinding
import pt.raldalix.vvmultiservices.ui.account.user.enums.UserType
import pt.raldalix.vvmultiservices.ui.activate_primary_mobility_account.activity.ActivatePrimaryMobilityAccountActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServicesRedirect
import pt.raldalix.vvmultiservices.ui.digital_service.view.DigitalServicesView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.VehicleIdentifierSectionView
import views.ScheduleVehicleInspectionView

/**
 * Defaults to the generated inflate function; bindingInflater returns whatever is passed here, so
 * a caller can supply another inflater.
 */
class DigitalServicesFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentDigitalServicesBinding = FragmentDigitalServicesBinding::inflate,
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, DigitalServicesPresenter, FragmentDigitalServicesBinding>(),
    ScheduleVehicleInspectionView,
    DigitalServicesView.DigitalServicesViewListener,
    VehicleIdentifierSectionView.ItemListener,
    SearchResultListener {

    interface DigitalServicesListener {
        fun onRedirectRequested()
    }

    /**
     * Written only by a Loaded state and false until the first one; onServicesActionClicked uses
     * it to choose between primary mobility activation and the conversion plan upgrade.
     */
    private var showPrimaryMobility = false
    /**
     * Non-null only between onAttach and onDetach, so the null-safe call in handleServices drops a
     * redirect while the fragment is detached.
     */
    private var listener: DigitalServicesListener? = null

    /**
     * A PublishSubject delivers only to current subscribers, so any item pushed into these
     * subjects before the presenter subscribes is lost.
     */
    private val accessItemSubject: PublishSubject<AccessItemType> = PublishSubject.create()
    private val digitalServicesSubject: PublishSubject<DigitalServices> = PublishSubject.create()
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Read from the arguments on first use, which is the first Loaded state. requireArguments
     * throws IllegalStateException if the fragment has no arguments bundle, and a missing key
     * yields null, which turns the redirect off.
     */
    private val startModel by lazy {
        requireArguments().getParcelable<DigitalServicesRedirect>(
            EXTRA_START_MODEL
        )
    }

    override fun accessItemEvents(): Observable<AccessItemType> =
        accessItemSubject

    /**
     * Services that are inactive for the user never redirect. Otherwise the redirect fires on
     * every Loaded state while the argument flag is true, because startModel never changes.
     * Dialogs are dismissed before the host is told to redirect.
     */
    private fun handleServices(services: DigitalServices) {
        if (services.isInactiveForUser()) {
            return
        }

        if (startModel?.redirectToPrimaryAccountDetails == true) {
            dismissDialogs()
            listener?.onRedirectRequested()
        }
    }

    private fun updateCrossSell(visible: Boolean, userType: UserType) {
        if (visible) {
            binding.csv.data = userType
            binding.csv.show()
        } else {
            binding.csv.gone()
        }
    }

    /**
     * For example, services that are active but have no CONTRACT entry still hide the section,
     * because both conditions must hold.
     */
    private fun updateContractSection(visible: Boolean, item: AccessItem?) {
        if (visible && item != null) {
            binding.svContract.setAccessItemWithDefaults(item, this@DigitalServicesFragment)
            binding.svContract.show()
        } else {
            binding.svContract.gone()
        }
    }

    override fun onAccessTypeSelected(item: AccessItemType) {
        accessItemSubject.onNext(item)
    }

    /**
     * Any child result triggers a reload, whatever the bundle contains.
     */
    override fun onChildResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        refreshSubject.onNext(Unit)
    }

    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading ->
                binding.msv.viewState = ViewState.LOADING
            is ScheduleVehicleInspectionViewState.Error -> {
                binding.msv.viewState = ViewState.ERROR
                handleError(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.Content ->
                binding.msv.viewState = ViewState.CONTENT
            is ScheduleVehicleInspectionViewState.Loaded -> {
                val services = viewState.digitalServices
                showPrimaryMobility = viewState.showPrimaryMobility

                handleServices(services)
                // Binds the view even when handleServices has just asked the host to redirect.
                binding.digitalServicesView.bind(services, this@DigitalServicesFragment)

                updateContractSection(
                    visible = services.isActive(),
                    item = services.accessItemList.find { it.accessItemType == AccessItemType.CONTRACT }
                )
                updateCrossSell(
                    visible = services.isUserTypeDisabled(),
                    userType = services.userType
                )

                // CONTENT is set last, so every view is bound before the state switch reveals
                // them.
                binding.msv.viewState = ViewState.CONTENT
            }
            is ScheduleVehicleInspectionViewState.NavigateToDigitalServices -> {
                // A suppressed navigation returns before touching msv, so the current view state
                // stays as it is.
                if (isNavigationSuppressed()) return

                DigitalServicesFragmentDirections
                    .actionToDigitalServicesDetails(viewState.args)
                    .navigate()

                // Setting LOADING after navigating means that coming back shows the loader until
                // the presenter emits the next state.
                binding.msv.viewState = ViewState.LOADING
            }
            is ScheduleVehicleInspectionViewState.NavigateToAssociatedUser -> {
                if (isNavigationSuppressed()) return

                DigitalServicesFragmentDirections
                    .actionToAssociatedUserTransfer(viewState.args)
                    .navigate()

                binding.msv.viewState = ViewState.LOADING
            }
        }
    }

    override val title: String
        get() = getString(R.string.screen_account_digital_services)

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val bindingInflater: (LayoutInflater) -> FragmentDigitalServicesBinding
        get() = viewBindingLayoutInflater

    /**
     * Either the initial-load signal from msv or a refresh emission asks the presenter to load
     * again.
     */
    override fun loadEvents(): Observable<Unit> =
        Observable.merge(getInitialLoading(binding.msv), refreshSubject)

    override fun digitalServicesEvents(): Observable<DigitalServices> =
        digitalServicesSubject

    override fun onServicesSelected(digital: DigitalServices) {
        digitalServicesSubject.onNext(digital)
    }

    /**
     * For example, showPrimaryMobility true with no valid payment methods shows the invalid
     * payment dialog instead of starting activation. When showPrimaryMobility is false, the
     * upgrade activity starts without checking payment methods.
     */
    override fun onServicesActionClicked(digitalServices: DigitalServices) {
        when {
            showPrimaryMobility -> {
                when {
                    digitalServices.hasValidPaymentMethods() ->
                        ActivatePrimaryMobilityAccountActivity.start(
                            this@DigitalServicesFragment
                        )
                    else -> showMessageDialog(
                        titleRes = R.string.invalid_payment_method,
                        messageRes = R.string.invalid_payment_method_description,
                    )
                }
            }
            else -> ConversionPlanUpgradeActivity.start(requireContext())
        }
    }

    override fun onActionClicked() {
    }

    override fun isLandscapeOnly(): Boolean = true

    /**
     * Sets the flag for any request or result code; the reload waits until onResume, when the view
     * is active again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setPendingFlag(true)
    }

    /**
     * The cast throws ClassCastException when the context does not implement
     * DigitalServicesListener, so attaching to any other host fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is expected to implement DigitalServicesListener.
        listener = context as DigitalServicesListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // Emits a refresh only when consumePendingFlag returns true, which onActivityResult
        // arranges through setPendingFlag(true).
        if (consumePendingFlag()) {
            refreshSubject.onNext(Unit)
        }
    }

    companion object {
        /**
         * Argument key under which startModel reads its DigitalServicesRedirect.
         */
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
    }
}
