/*
 * Shows the account screen and turns taps on it into navigation, URLs to open and event streams.
 * Each AccountViewState passed to render selects a branch: loading, error, no session, a full
 * valid-session layout, or a one-off action such as navigation or logout. A valid session fills
 * the vehicle and associated-user carousels and the support, settings, accident and FAQ sections.
 * It also stores canManageUsers and the main associated user, which later click handlers read.
 * Retry, error-retry and logout taps leave as Observables, and onViewCreated wires listeners and
 * adapters before any state is rendered.
 */
package pt.raldalix.vvmultiservices.ui.account.fragment

import account.AccountView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import associateduser.AssociatedUserCarouselItem
import associateduser.AssociatedUsersState
import associatedusercarousel.AssociatedUserCarouselAdapter
import associatedusercarousel.AssociatedUserCarouselState
import carousel.CarouselSnapHelper
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentAccountBinding
import pt.raldalix.vvmultiservices.extensions.capitalizeWords
import pt.raldalix.vvmultiservices.ui.accident_statement_list.AccidentStatementListActivity
import pt.raldalix.vvmultiservices.ui.account.views.NoSessionView
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.views.SectionView
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServicesRedirect
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import repository.UrlRepository
import search.SearchResultListener
import session.VehiclesState
import titles.SupportTitles
import vehiclecarousel.VehicleIdentifierCarouselAdapter
import vehiclecarousel.VehicleIdentifierCarouselState
import vehicleitem.VehicleCarouselItem
import web.addQueryParameter
import web.openUrl

/**
 * The binding factory can be swapped through the constructor. Because its only parameter has a
 * default, Kotlin also generates the no-argument constructor that Android uses to recreate
 * fragments.
 */
class AccountFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAccountBinding = FragmentAccountBinding::inflate
) :
    BaseVVMultiservicesFragment<AccountView, AccountPresenter, FragmentAccountBinding>(), AccountView,
    VehicleIdentifierCarouselAdapter.Listener, NoSessionView.NoSessionListener, MainActivity.NavigationListener, SearchResultListener {

    @Inject
    lateinit var urlRepository: UrlRepository
    /**
     * Main associated user from the last valid session read. While it is null,
     * openAssociatedUserDetails does nothing.
     */
    private var associatedUser: AssociatedUser? = null
    /**
     * Emits only when contract search is tapped without authentication, and is exposed through
     * retryClicks.
     */
    private val actionSubject = PublishSubject.create<Unit>()
    /**
     * Stays true until a session says otherwise, and decides where the digital services tap leads.
     */
    private var canManageUsers = true

    override val bindingInflater: (LayoutInflater) -> FragmentAccountBinding
        get() = viewBindingLayoutInflater

    /**
     * Created lazily on first access and kept by the fragment instance, so a recreated view reuses
     * the same adapter and its searchedTerm.
     */
    private val vehicleIdentifierCarouselRecyclerViewAdapter by lazy {
        VehicleIdentifierCarouselAdapter(this)
    }

    private val associatedUserCarouselRecyclerViewAdapter by lazy {
        AssociatedUserCarouselAdapter()
    }

    /**
     * Registers as a listener only when the host is a MainActivity; the safe cast skips any other
     * host without error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.let {
            it.setListener(this)

        }
    }

    /**
     * Listeners and adapters must be in place before render runs, because the render helpers fill
     * the adapters assumed here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupVehicleCarousel()
        setupAssociatedUserCarousel()
        setupNoSessionView()

    }

    private fun setupClickListeners() {
        binding.userDetailsSection.setOnClickListener { onUserDetailsClick() }
        binding.vehicleSearchView.setOnClickListener { onVehicleSearchClick() }
        binding.digitalServicesView.setOnClickListener { onDigitalServicesClick() }
        binding.btnAssociatedUserSeeAll.setOnClickListener { onAboutClick() }
        binding.supportSection.tvContacts.setOnClickListener { onContactsClick() }
        binding.aboutSection.tvAboutApp.setOnClickListener { onAboutAppClick() }
    }

    /**
     * With auth the user goes to the contract search filter. Without auth the tap is pushed into
     * actionSubject, which reaches subscribers of retryClicks.
     */
    private fun onContractSearchClick(auth: Boolean) = if (auth) {
        navigateTo(
            AccountFragmentDirections.actionToContractSearchFilterFragment()
        )
    } else {
        actionSubject.onNext(Unit)
    }

    /**
     * Runs on every valid-session render, so the title and click listener are set again each time,
     * replacing the previous ones.
     */
    private fun setupSettingsSection() {
        binding.settingsSection.apply {
            setTitle(getString(R.string.settings))
            setOnClickListener { navigateTo(AccountFragmentDirections.actionToSettingsFragment()) }
        }
    }

    /**
     * Passes a copy with the digital services button flag set, leaving the stored associatedUser
     * unchanged.
     */
    private fun openAssociatedUserDetails() {
        associatedUser?.let { associatedUser ->
            navigateTo(
                AccountFragmentDirections.actionFragmentAccountToAssociatedUserDetails(
                    associatedUser.copy(showDigitalServicesButton = true)
                )
            )
        }
    }

    /**
     * Each vehicle becomes one item and one trailing item carries the information message. Two
     * vehicles give three items, and no vehicles give only the message item.
     */
    private fun renderVehicles(vehicles: VehiclesState) {
        binding.vehicleSearchView.isVisible = vehicles.visible
        val vehicleIdentifiers = vehicles.vehicles.map {
            VehicleCarouselItem(
                it
            )
        }.toMutableList()
        vehicleIdentifiers.add(VehicleCarouselItem(userMessage = vehicles.information))
        // Reuses the adapter's current searchedTerm, so a re-render replaces the items but keeps
        // the search text.
        vehicleIdentifierCarouselRecyclerViewAdapter.updateAdapterItems(
            VehicleIdentifierCarouselState(
                vehicleIdentifierCarouselRecyclerViewAdapter.searchedTerm,
                vehicleIdentifiers
            )
        )
    }

    /**
     * A horizontal layout plus the snap helper makes the carousel settle on one item after a
     * fling.
     */
    private fun setupVehicleCarousel() {
        binding.vehicleCarousel.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.vehicleCarousel.adapter = vehicleIdentifierCarouselRecyclerViewAdapter
        CarouselSnapHelper().attachToRecyclerView(binding.vehicleCarousel)
    }

    private fun setupFaqsSection(faqsUrl: String) {
        binding.supportSection.tvFaq.setOnClickListener { openUrl(faqsUrl) }
    }

    /**
     * The null-adapter check makes repeat calls no-ops, so a second snap helper is never attached
     * to the same RecyclerView.
     */
    private fun setupAssociatedUserCarousel() {
        if (binding.rvAssociatedUserCarousel.adapter == null) {
            binding.rvAssociatedUserCarousel.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            binding.rvAssociatedUserCarousel.adapter = associatedUserCarouselRecyclerViewAdapter
            CarouselSnapHelper().attachToRecyclerView(binding.rvAssociatedUserCarousel)
        }
    }

    /**
     * Uses the repository FAQ URL, unlike the tvFaq button, which uses the faqUrl from the session
     * state.
     */
    private fun openFaqs() {
        openUrl(urlRepository.getFaqsUrl())
    }


    private fun setupNoSessionView() {
        binding.noSessionView.setListener(this)
    }


    /**
     * A missing canManageUsers counts as true, matching the field default.
     */
    private fun readSessionState(accountViewState: AccountViewState.ValidSession) {
        this.canManageUsers = accountViewState.canManageUsers ?: true
        this.associatedUser = accountViewState.associatedUserState?.mainAssociatedUser
    }

    /**
     * Requires a non-null name, vehiclesState, associatedUserState, showUpgrade, isAuthenticated,
     * showAccidentStatement and faqUrl. Any of them being null throws at its !! before the view
     * reaches CONTENT.
     */
    private fun renderValidSession(accountViewState: AccountViewState.ValidSession) {
        binding.noSessionView.gone()
        binding.nsvValidSessionView.show()
        val sessionState = accountViewState.sessionState


        // After this non-null assertion, sessionState is smart-cast to non-null, which the
        // accountType reads below rely on.
        binding.welcomeText.text = sessionState?.name?.capitalizeWords()!!

        renderVehicles(accountViewState.vehiclesState!!)

        val requiresEmail = sessionState.accountType.isStandardAccount()
        val hasCompanyAccount =
            sessionState.accountType.hasCompanyUser(accountViewState.associatedUserState?.mainAssociatedUser)
        renderAssociatedUsers(
            requiresEmail, hasCompanyAccount, accountViewState.associatedUserState!!, accountViewState.showUpgrade!!
        )

        renderSupportSection(accountViewState.isAuthenticated!!)

        setupSettingsSection()
        renderAccidentStatement(accountViewState.showAccidentStatement!!)
        setupFaqsSection(accountViewState.faqUrl!!)
        // Runs after the sections are drawn, so the stored user and permission always match the
        // session shown on screen.
        readSessionState(accountViewState)
        binding.msv.viewState = MultiStateView.ViewState.CONTENT
    }

    private fun renderAssociatedUsers(
        requiresEmail: Boolean, hasCompanyAccount: Boolean, state: AssociatedUsersState, showUpgrade: Boolean
    ) {
        // When the state is unavailable for this email requirement, only the see-all button and
        // carousel are hidden and the old adapter items stay.
        if (state.isAvailable(requiresEmail)) {
            setAssociatedUsersVisible(true)
            binding.btnAssociatedUserSeeAll.isVisible = state.showViewAll
            val associatedUserStateCarouselItems: MutableList<AssociatedUserCarouselItem> = mutableListOf()
            // The scan-card item is always first, followed by one item per user. Two users give
            // three items.
            associatedUserStateCarouselItems.add(AssociatedUserCarouselItem(hasScanCard = true))
            state.associatedUsers.map { AssociatedUserCarouselItem(it) }
                .forEach { associatedUserStateCarouselItems.add(it) }
            // The listener is replaced on every render, so its clicks use this render's
            // showUpgrade value.
            associatedUserCarouselRecyclerViewAdapter.itemClick = object : AssociatedUserCarouselAdapter.Listener {
                override fun onAssociatedUserClick(associatedUser: AssociatedUser) {
                    // The main user opens the pay-by-phone detail page with the IAI reference,
                    // converted through Long, as a query parameter. Without a reference, nothing
                    // opens.
                    if (associatedUser.main) {
                        associatedUser.iaiReference?.let {
                            openUrl(
                                addQueryParameter(
                                    urlRepository.getPayByPhoneDetailUrl(), "IAI", it.toLong().toString()
                                )
                            )
                        }

                    } else {
                        // Other users open the mail detail page with their email as a query
                        // parameter. A null email means the tap does nothing.
                        associatedUser.email?.let {
                            openUrl(addQueryParameter(urlRepository.getMailDetailUrl(), "email", it))
                        }
                    }
                }

                override fun onAddAssociatedUserClick() {
                    if (showUpgrade) {
                        ConversionPlanUpgradeActivity.start(requireContext())
                    } else {
                        openFaqs()
                    }
                }

            }
            // Clearing the items and notifying first means updateAdapterItems always starts from
            // an empty list rather than the previous session's users.
            associatedUserCarouselRecyclerViewAdapter.items = emptyList()
            associatedUserCarouselRecyclerViewAdapter.notifyDataSetChanged()
            associatedUserCarouselRecyclerViewAdapter.updateAdapterItems(
                AssociatedUserCarouselState(
                    associatedUserCarouselRecyclerViewAdapter.searchedTerm, associatedUserStateCarouselItems
                )
            )
        } else {
            setAssociatedUsersVisible(false)
        }
    }

    private fun setAssociatedUsersVisible(visible: Boolean) {
        binding.btnAssociatedUserSeeAll.setVisibilityState(visible)
        binding.rvAssociatedUserCarousel.setVisibilityState(visible)
    }

    private fun renderAccidentStatement(show: Boolean) {
        if (show) {
            binding.svAccidentStatement.apply {
                show()
                setTitle(getString(R.string.report_accident))
                setOnClickListener {
                    AccidentStatementListActivity.start(activity)
                }
            }
        } else {
            binding.svAccidentStatement.gone()
        }
    }

    /**
     * The title and the arrow click both capture this render's auth value, so the click behaviour
     * changes only when a new session renders.
     */
    private fun renderSupportSection(auth: Boolean) {
        (binding.contractSearchSection as SectionView).apply {
            setTitle(SupportTitles.getTitle(resources, auth))
        }
        binding.contractSearchSection.setArrowClickListener(true) {
            onContractSearchClick(auth)
        }

    }

    override fun onVehicleIdentifierClick(vehicleIdentifier: VehicleIdentifier) {
        // The tapped identifier is passed as the navigation argument to the vehicle identifier
        // screen.
        AccountFragmentDirections.actionAccountFragmentToFragmentVehicleIdentifier(
            vehicleIdentifier
        ).also(::navigateTo)
    }

    override fun openAskIdentifierUrl(askIdentifierUrl: String) {
        // The analytics event is logged before the external page opens.
        analyticsRepository.logAskIdentifier()
        openUrl(askIdentifierUrl, getString(R.string.add_vehicle_without_plus))
    }

    override fun onFaqs(url: String) {
        openUrl(url)
    }

    /**
     * Only ValidSession and RefreshSession draw the full layout. The other states either switch
     * the MultiStateView or trigger a one-off action.
     */
    override fun render(viewState: AccountViewState) {
        when (viewState) {
            is AccountViewState.Loading -> {
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }
            is AccountViewState.Error -> {
                binding.noSessionView.gone()
                binding.nsvValidSessionView.gone()
                binding.msv.viewState = MultiStateView.ViewState.ERROR
                // Both session containers are hidden before the error is handled, so no stale
                // content shows behind the error view.
                handleErrorOrLogin(viewState.error)
            }
            is AccountViewState.NoSession -> if (!isActiveView()) {
                binding.nsvValidSessionView.gone()
                binding.noSessionView.apply {
                    setupFaqsButton(viewState.isUpgrade)
                    show()
                }
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
            is AccountViewState.ValidSession -> {
                if (viewState.isRenderable) {
                    renderValidSession(viewState)
                } else {
                    // A ValidSession that is not renderable keeps the loading indicator instead of
                    // drawing partial data.
                    binding.msv.viewState = MultiStateView.ViewState.LOADING
                }
            }
            is AccountViewState.ContractDetail -> {
                if (!isActiveView()) {
                    // Navigates only while isActiveView() is false, the same guard used for
                    // NoSession.
                    AccountFragmentDirections.actionToContractDetailFragment(viewState.contract).also(::navigateTo)
                }
            }
            is AccountViewState.Help -> scheduleEnable()
            is AccountViewState.LoginRequired -> {
                // The analytics logout happens before AuthActivity is started for the post-logout
                // flow.
                analyticsRepository.logout()
                AuthActivity.startAfterLogout(requireActivity(), true)
            }
            is AccountViewState.ErrorMessage -> {
                hideOverlay()
                handleErrorOrLogin(viewState.error)
            }
            is AccountViewState.RefreshSession -> {
                // Unlike NoSession and ContractDetail, this redraws only while the view is active,
                // and a null session is ignored.
                if (isActiveView()) {
                    viewState.session?.let {
                        renderValidSession(it)
                    }
                }
            }


        }
    }

    override fun onRegister() {
        AccountFragmentDirections.actionFragmentAccountToAboutAppFragment().also(::navigateTo)
    }

    override fun onHelp() {
        openUrl(urlRepository.getContactsUrl())
    }

    /**
     * Results coming back from other fragments are ignored here.
     */
    override fun onFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {

    }

    override fun retryClicks(): Observable<Unit> = actionSubject

    /**
     * Retry taps on the MultiStateView's error state come from the stream built on binding.msv.
     */
    override fun errorRetryClicks(): Observable<Unit> = createInitialStateObservable(binding.msv)

    /**
     * Taps on the logout text are exposed directly as a stream, so this screen performs no logout
     * itself.
     */
    override fun logoutClicks(): Observable<Unit> = binding.aboutSection.tvLogout.clicks()

    /**
     * Goes to the same contacts destination as the contacts link in the support section.
     */
    override fun onClose() {
        AccountFragmentDirections.actionToContactsFragment().also(::navigateTo)
    }

    override fun onNavigate() = openAssociatedUserDetails()

    private fun onVehicleSearchClick() {
        AccountFragmentDirections.actionFragmentAccountToVehicleDetail(
            null, false
        ).also(::navigateTo)
    }

    private fun onDigitalServicesClick() {
        if (canManageUsers) {
            // Users who can manage others open digital services with the start flag set. Everyone
            // else gets the associated user details, which also show that button.
            AccountFragmentDirections.actionAccountFragmentToDigitalServices(DigitalServicesRedirect(startDigitalServices = true))
                .also(::navigateTo)
        } else {
            openAssociatedUserDetails()
        }
    }

    private fun onUserDetailsClick() {
        AccountFragmentDirections.actionFragmentAccountToUserDetailsFragment().also(::navigateTo)
    }

    /**
     * Bound to the associated users see-all button and opens the associated user screen with a
     * null argument.
     */
    private fun onAboutClick() {
        AccountFragmentDirections.actionFragmentAccountToAssociatedUser(
            null
        ).also(::navigateTo)
    }

    private fun onContactsClick() {
        AccountFragmentDirections.actionToContactsFragment().also(::navigateTo)
    }

    private fun onAboutAppClick() {
        AccountFragmentDirections.actionFragmentAccountToAboutAppFragment().also(::navigateTo)
    }

    override fun onLogin() {
        AuthActivity.start(requireActivity())
    }

}
