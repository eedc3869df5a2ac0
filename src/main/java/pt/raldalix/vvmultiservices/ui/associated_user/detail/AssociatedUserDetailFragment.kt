/*
 * Shows one associated user's account details, digital services list and settings, payment and
 * movements sections, and redraws them from the view states passed to renderViewState. The user
 * model comes from the fragment arguments in onCreate. Each onResume emits on either the refresh
 * or the retry subject, depending on whether a user is held. Clicks on digital services go out
 * through digitalServiceClicks and come back as DigitalServiceToggled states, which flip the
 * matching adapter item. bindUser restores the divider margin captured in onViewCreated, so it
 * needs that step to have run first.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.detail

import adapters.DigitalServiceRecyclerViewAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import extensions.isNotNullOrEmpty
import formatters.StatusTitleFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import listeners.SearchResultListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.mobility.enums.StatusEntity
import pt.raldalix.vvmultiservices.databinding.FragmentAssociatedUserDetailBinding
import pt.raldalix.vvmultiservices.ui.associated_user.edit.fragment.EditAssociatedUserFragment
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user_transfer_contract.AssociatedUserTransferContractFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.digital_service.DigitalServiceLayoutManager
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.digital_service.view.DigitalServiceView
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation.ServiceActivationActivity
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsOverlayActivity
import views.AssociatedUserDetailView

/**
 * Takes the binding inflater as a constructor function, defaulting to the generated inflate, so
 * getBindingInflater can hand out a different one when it is supplied.
 */
class AssociatedUserDetailFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAssociatedUserDetailBinding = FragmentAssociatedUserDetailBinding::inflate
) : BaseVVMultiservicesFragment<
        AssociatedUserDetailView,
        AssociatedUserDetailPresenter,
        FragmentAssociatedUserDetailBinding
        >(), AssociatedUserDetailView,
    DigitalServiceView.Listener, SearchResultListener {

    // Carries no data of its own: refreshes() reads associatedUser at the moment each emission
    // passes through.
    private val refreshSubject = PublishSubject.create<Unit>()
    // Null until it is read from the arguments or replaced by a UserLoaded state; while it is
    // null, onResume asks for a retry instead of a refresh.
    private var associatedUser: AssociatedUser? = null
    private val digitalServiceSubject = PublishSubject.create<DigitalService>()
    private val retrySubject = PublishSubject.create<Unit>()
    // Holds the divider's top margin as the layout first defines it, so bindUser can undo the
    // larger margin it sets for pending users; it stays 0 until onViewCreated runs.
    private var dividerTopMargin = 0
    // Created once per fragment instance and reused when the view is recreated, which is why
    // onDestroyView detaches it from the RecyclerView.
    private val digitalServiceAdapter by lazy {
        DigitalServiceRecyclerViewAdapter(this, showImage = true)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentAssociatedUserDetailBinding = viewBindingLayoutInflater

    override fun isLandscapeOnly(): Boolean = true

    override fun getToolbarTitle(): String {
        return getString(R.string.digital_services)
    }

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW
    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override fun retryClicks(): Observable<Unit> = retrySubject
    override fun digitalServiceClicks(): Observable<DigitalService> = digitalServiceSubject

    // The cast fails on null, so refreshSubject must only emit while associatedUser is set.
    // onResume checks this first, and the UserLoaded branch assigns the user before emitting.
    override fun refreshes(): Observable<AssociatedUser> = refreshSubject
        .map { associatedUser as AssociatedUser }

    // :: Lifecycle ::

    override fun onCreate(savedInstanceState: Bundle?) {
        // getParcelable returns null when the key is absent, which leaves associatedUser null and
        // sends the first onResume down the retry path.
        super.onCreate(savedInstanceState)
        // Get the designated model
        associatedUser = requireArguments().getParcelable("EXTRA_START_MODEL")
    }

    override fun onResume() {
        super.onResume()

        // Refresh the known user, otherwise retry loading it
        associatedUser?.run {
            // Runs on every resume, so returning from another screen reloads the same user.
            refreshSubject.onNext(Unit)
        } ?: run {
            // With no user in the arguments, the retry stream is expected to load one; its result
            // arrives as a UserLoaded state.
            retrySubject.onNext(Unit)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Clones the layout only to read vvDividerProfile's top margin as it is before any bind
        // has changed it.
        dividerTopMargin = ConstraintSet().apply { clone(binding.layoutView) }
            .getConstraint(R.id.vvDividerProfile).layout.topMargin
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // The adapter is a lazy field and outlives the view, so it is detached before the view is
        // torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun renderViewState(
        viewState: AssociatedUserDetailViewState
    ) {
        when (viewState) {
            is AssociatedUserDetailViewState.Loading -> binding.multiStateView.setViewState(
                MultiStateView.ViewState.LOADING
            )

            is AssociatedUserDetailViewState.Error -> {
                binding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
                handleErrorOrLogin(viewState.error)
            }

            is AssociatedUserDetailViewState.Content -> {
                // While navigation is suppressed, the content is not bound and multiStateView
                // keeps whatever state it showed before.
                if (isNavigationSuppressed()) {
                    return
                }

                bindUser(
                    viewState.user,
                    viewState.activatable,
                    viewState.otherAllowed,
                    viewState.directDebitAllowed,
                    viewState.subtitle
                )
                binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }

            is AssociatedUserDetailViewState.ContentLoading -> binding.multiStateDigitalService.setViewState(
                MultiStateView.ViewState.LOADING
            )

            is AssociatedUserDetailViewState.DigitalServiceToggled -> {
                // The digital services area returns to content first; the item flip and any error
                // handling follow.
                binding.multiStateDigitalService.setViewState(MultiStateView.ViewState.CONTENT)
                toggleDigitalService(viewState.digitalService)
                handleErrorOrLogin(viewState.error)
            }

            is AssociatedUserDetailViewState.ConversionPlanUpgrade -> {
                if (!isNavigationSuppressed()) {
                    // A known vehicle identifier is passed to the start overload that takes it;
                    // otherwise the screen starts without one.
                    viewState.vehicleIdentifier?.run {
                        ConversionPlanUpgradeActivity.start(
                            requireContext(),
                            this
                        )
                    } ?: run {
                        ConversionPlanUpgradeActivity.start(requireContext())
                    }
                    binding.multiStateDigitalService.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }

            is AssociatedUserDetailViewState.ServiceActivation -> {
                if (!isNavigationSuppressed()) {
                    // The loading state is shown as the activity starts and stays until a later
                    // state replaces it.
                    showLoading()
                    ServiceActivationActivity.start(requireContext())
                }
            }

            is AssociatedUserDetailViewState.UserLoaded -> {
                if (!isNavigationSuppressed()) {
                    // The assignment must come before the emission, because refreshes() reads
                    // associatedUser when refreshSubject fires. The toolbar title falls back to
                    // empty when the name is null.
                    associatedUser = viewState.user
                    refreshSubject.onNext(Unit)
                    setToolbarTitle(associatedUser?.name.orEmpty())
                }
            }
            is AssociatedUserDetailViewState.WarningsOverlay -> {
                if (!isNavigationSuppressed()) {
                    showLoading()
                    WarningsOverlayActivity.start(requireContext())
                    // Unlike ServiceActivation, this branch puts the main view straight back to
                    // content right after showLoading.
                    binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }
        }
    }

    override fun onDigitalServiceClick(digitalService: DigitalService) {
        // Tracking fires only when an inactive VV electric service is clicked, that is, when it is
        // about to be switched on. A null serviceType compares as not true and is skipped.
        if (!digitalService.isActive && digitalService.serviceType?.isVVElectric() == true) {
            analyticsRepository.trackServiceEnabled()
        }
        digitalServiceSubject.onNext(digitalService)
    }

    override fun onFragmentResult(
        result: Bundle,
        origin: BaseVVMultiservicesFragment<*, *, *>
    ) {
        // Both origins get the same handling; results from any other origin are ignored.
        when (origin) {
            is EditAssociatedUserFragment -> {
                redirectToMessagesIfRequested(result)
            }
            is AssociatedUserTransferContractFragment -> {
                redirectToMessagesIfRequested(result)
            }
        }
    }

    // :: Helpers ::

    private fun redirectToMessagesIfRequested(bundle: Bundle) {
        // The flag defaults to false, so a result without the key never navigates.
        if (bundle.getBoolean("EXTRA_REDIRECT_TO_MESSAGES", false)) {
            showLoading()
            navigate(AssociatedUserDetailFragmentDirections.actionToMessages(null))
        }
    }

    // Fills every section from the user and the presenter's flags. It resets the state label and
    // divider margin on each call, so repeated Content states redraw cleanly.
    private fun bindUser(
        user: AssociatedUser,
        activatable: Boolean,
        otherAllowed: Boolean,
        directDebitAllowed: Boolean,
        subtitle: String?
    ) {
        // Account information
        binding.civAssociatedUser.loadImageOrDefer(
            title = user.getDisplayName(requireContext())
        )

        binding.editTextName.setText(user.name)
        binding.editTextEmail.setText(user.email)
        binding.editTextPhone.setText(user.phoneNumber)
        // hide edit user button for primary user
        if (user.primaryAccount == true) {
            binding.imageViewEdit.gone()
        } else {
            binding.imageViewEdit.show()
        }
        binding.imageViewEdit.setOnClickListener {
            showLoading()
            navigate(AssociatedUserDetailFragmentDirections.actionToEditUser(user))
        }

        // Digital Services
        if (user.primaryAccount == true) {
            binding.textViewLabel.text = getString(R.string.primary_account_user_services_description)
        } else {
            binding.textViewLabel.text = getString(R.string.associated_user_services_description)
        }
        // Clearing before adding replaces the list rather than appending to it; a null service
        // list leaves the adapter empty.
        digitalServiceAdapter.clearData()
        digitalServiceAdapter.addAllItems(user.digitalServiceList ?: emptyList())
        binding.multiStateDigitalService.setViewState(MultiStateView.ViewState.CONTENT)

        // Settings
        val subscriptionEnabled = user.isActivatable(activatable)
        binding.sectionSettings.apply {
            setTitle(
                StatusTitleFormatter.from(
                    this@AssociatedUserDetailFragment.resources,
                    subscriptionEnabled
                )
            )
            // The presenter's subtitle wins when it has text. For example, a null or empty
            // subtitle with contract number 123 shows "123", and with no contract number it shows
            // nothing.
            setSubtitle(
                if (subtitle.isNotNullOrEmpty()) {
                    subtitle
                } else {
                    user.contractNumber?.toString().orEmpty()
                }
            )
            setArrowClickListener(
                subscriptionEnabled
            ) {
                showLoading()
                navigate(AssociatedUserDetailFragmentDirections.actionToUserSettings(user))
            }
        }

        // Payment method
        val directDebit = user.isDirectDebit()

        binding.sectionPayment.apply {
            setTitle(getString(R.string.payment_method))

            setSubtitle(user.getPaymentMethodLabel(requireContext()))
            // Direct debit users are gated by directDebitAllowed and everyone else by
            // otherAllowed; the chosen flag then passes through isAllowedWhenNotPending.
            setArrowClickListener(
                user.isAllowedWhenNotPending(
                    if (directDebit) {
                        directDebitAllowed
                    } else {
                        otherAllowed
                    }
                )
            ) {
                showLoading()
                navigate(AssociatedUserDetailFragmentDirections.actionToPaymentMethod(user))
            }
        }

        // Movements
        val pending = user.statusEntity == StatusEntity.PENDING
        binding.sectionMovements.apply {
            setTitle(getString(R.string.movements))
            // Movements is always clickable, but the whole section is hidden for pending users.
            setArrowClickListener(true) {
                showLoading()
                navigate(AssociatedUserDetailFragmentDirections.actionToMovements(user))
            }
            // hide section if the activation is pending
            visibility = if (pending) View.GONE else View.VISIBLE
        }
        // Resets the label and the original margin first, so a user who is no longer pending loses
        // the label and extra spacing from an earlier bind.
        binding.stateLabel.gone()
        with(ConstraintSet()) {
            clone(binding.layoutView)
            setMargin(R.id.vvDividerProfile, ConstraintSet.TOP, dividerTopMargin)
            applyTo(binding.layoutView)
        }
        // show the state label for pending users
        if (pending) {
            // A pending user without a state label keeps the label hidden and the original divider
            // margin.
            user.stateLabel?.run {
                binding.stateLabel.show()
                binding.stateLabel.text = this
                with(ConstraintSet()) {
                    clone(binding.layoutView)
                    setMargin(
                        R.id.vvDividerProfile,
                        ConstraintSet.TOP,
                        resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_2_5x)
                    )
                    applyTo(binding.layoutView)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = DigitalServiceLayoutManager(requireContext())
            adapter = digitalServiceAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleDigitalService(digitalService: DigitalService) {
        // Matches by serviceType and changes only the first match. isActive is flipped on the
        // adapter's own item, so the click's copy does not need to be current.
        digitalServiceAdapter.getItems().find { adapterItem ->
            adapterItem.serviceType == digitalService.serviceType
        }?.run {
            isActive = !isActive
        }
        // The changed item's position is not tracked, so the whole list is redrawn; this also
        // happens when no item matched.
        digitalServiceAdapter.notifyDataSetChanged()
    }

    // Only the main multiStateView changes; the digital services view keeps its own state.
    private fun showLoading() {
        binding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
    }
}
