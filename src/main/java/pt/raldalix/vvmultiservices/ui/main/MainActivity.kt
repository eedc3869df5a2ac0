package pt.raldalix.vvmultiservices.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationBarView
import h90.MainView
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityMainBinding
import pt.raldalix.vvmultiservices.ui.awareness.communication_screen.CommunicationScreenActivity
import pt.raldalix.vvmultiservices.ui.awareness.communication_screen.models.ColibriAlert
import pt.raldalix.vvmultiservices.ui.campaign.CampaignOverlayActivity
import pt.raldalix.vvmultiservices.ui.campaign.model.Campaign
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.consents.ConsentsActivity
import pt.raldalix.vvmultiservices.ui.digital_service.fragment.DigitalServicesFragment
import pt.raldalix.vvmultiservices.ui.main.model.AppExtraAlerts
import pt.raldalix.vvmultiservices.ui.map.model.MapFragmentStartModel
import pt.raldalix.vvmultiservices.ui.news.NewsOverlayActivity
import r20.DeepLinkHandler
import wi.Observable
import wt.startActivity
import wt.startActivityFromUri

/**
 * JvmOverloads gives the no-argument constructor the platform needs, while tests can pass another
 * inflater.
 */
class MainActivity @JvmOverloads constructor(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate
) : BaseVVMultiservicesActivity<MainView, MainPresenter, ActivityMainBinding>(), MainView, NavigationBarView.OnItemSelectedListener,
    DigitalServicesFragment.DigitalServicesListener, NavigationBarView.OnItemReselectedListener {

    override fun getViewBindingInflater() = viewBindingLayoutInflater
    override fun getNavHostFragment() = findNavHostFragment(R.id.mainHostFragment)
    override fun getAlertQueue(): Observable<Unit> {
        return observeInitialState()
    }

    private var listener: NavigationListener? = null
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mainToolbar.forceVisibilityGone = true
        binding.mainBottomNavigationView.setOnApplyWindowInsetsListener(null)
        setRootLayout(binding.clMain)
        setUpToolbar(binding.mainToolbar)
        setUpBottomNavigation(binding.mainBottomNavigationView)
        // The menu is inflated here, but items are only wired to navigation once the Loaded state
        // arrives.
        binding.mainBottomNavigationView.inflateMenu(R.menu.menu_main)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = getNavHostFragment().navController
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    override fun onRedirectRequested() {
        listener?.onNavigate()
    }

    override fun render(viewState: MainViewState) {
        // No navigation or overlays are set up once the activity is exiting.
        if (isExitPending()) return
        when (viewState) {
            is MainViewState.Idle -> Unit
            is MainViewState.Loaded -> {
                setUpNavigation(viewState.restoreState)
                val extraAlerts = getAppExtraAlerts()
                if (extraAlerts?.showNewsWalkthrough == true) {
                    NewsOverlayActivity.start(this)
                }
            }
        }
    }

    companion object {

        /**
         * Create an intent for launching MainActivity. No extras are added or needed
         *
         * @param context context used to create intent
         * @return an Intent that can be used to launch MainActivity
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         *
         * @param activity activity used to start MainActivity
         * @param list communication alerts to add to the bundle
         * @param showConsents whether the consents screen should be shown
         * @param appExtraAlerts extra alerts to add to the bundle
         */
        fun start(activity: Activity, list: List<ColibriAlert>? = null, showConsents: Boolean? = false, appExtraAlerts: AppExtraAlerts? = null) {
            val intent = createIntent(activity)
            if (list != null) {
                // Copied because the extra requires an ArrayList.
                intent.putParcelableArrayListExtra("EXTRA_COMMUNICATION_SCREEN", ArrayList<ColibriAlert>(list))
            }
            // The default false is still written; only an explicit null leaves the extra out.
            if (showConsents != null)
                intent.putExtra("EXTRA_CONSENTS", showConsents)
            if (appExtraAlerts != null)
                intent.putExtra("EXTRA_APP_ALERTS", appExtraAlerts)
            activity.startActivity(intent, finish = false)
        }

        /**
         * Start MainActivity when we have a deep link.
         *
         * @param activity activity used to start the MainActivity
         * @param parameterUri deep link uri, if any
         */
        fun startFromUri(activity: Activity, parameterUri: Uri? = null) {
            activity.startActivityFromUri(MainActivity::class.java, parameterUri)
        }

    }

    /**
     * Setup bottom navigation, deep linking and initial fragment
     */
    private fun setUpNavigation(restoreState: Boolean) {
        val navGraph =
            getNavHostFragment().navController.navInflater.inflate(R.navigation.navigation_main)
        // The map becomes the start tab only when the start model has a serviceTypeEnum, and not
        // while exiting.
        if (!isExitPending() && hasMapStartModel()) {
            navGraph.setStartDestination(R.id.navigation_bottom_map)
        } else {
            binding.mainBottomNavigationView.isSelected = true
        }
        // The bundle is null when no start model was passed, so the start destination gets no
        // arguments.
        setNavGraph(navGraph, createMapStartBundle())
        binding.mainBottomNavigationView.setupWithNavController(getNavHostFragment().navController)
        binding.mainBottomNavigationView.vvImageMenuItemId = R.id.navigation_bottom_via_verde
        binding.mainBottomNavigationView.setOnItemReselectedListener(this)
        // Set after setupWithNavController because that call installs its own item-selected
        // listener, which this one replaces.
        binding.mainBottomNavigationView.setOnItemSelectedListener(this)
        // Built only once the graph is set in render, so onSupportNavigateUp before the Loaded
        // state throws on the uninitialized lateinit.
        appBarConfiguration = AppBarConfiguration.Builder(getNavHostFragment().navController.graph).build()
        setUpBottomTouchListeners()
        // The controller's own deep link matching runs first. DeepLinkHandler receives an empty
        // string when the intent carries no data.
        if (!getNavHostFragment().navController.handleDeepLink(intent)) {
            DeepLinkHandler.handle(
                this, getNavHostFragment(), intent.dataString.orEmpty(), restoreState
            )
        }
        handleStartupOverlays()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpBottomTouchListeners() {
        // Counting only ACTION_UP logs one event per tap rather than one per motion event.
        binding.mainBottomNavigationView.setOnMenuItemTouchListener(R.id.navigation_bottom_consumptions) { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                analyticsRepository.logConsumptionsTap()
            }
            return@setOnMenuItemTouchListener false // Keep false to signal that we don't want to consume the event
        }
        binding.mainBottomNavigationView.setOnMenuItemTouchListener(R.id.navigation_bottom_map) { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                analyticsRepository.logMapTap()
            }
            return@setOnMenuItemTouchListener false // Keep false to signal that we don't want to consume the event
        }
        binding.mainBottomNavigationView.setOnMenuItemTouchListener(R.id.navigation_bottom_services) { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                analyticsRepository.logServicesTap()
            }
            return@setOnMenuItemTouchListener false // Keep false to signal that we don't want to consume the event
        }
        binding.mainBottomNavigationView.setOnMenuItemTouchListener(R.id.navigation_bottom_account) { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                analyticsRepository.logAccountTap()
            }
            return@setOnMenuItemTouchListener false // Keep false to signal that we don't want to consume the event
        }
    }

    private fun handleStartupOverlays() {
        if (hasConsentsExtra()) {
            // Request code 200 must match the check in onActivityResult. Alerts go to the consents
            // screen first and are shown only from its OK result.
            ConsentsActivity.startForResult(this, 200, getCommunicationAlerts())
        } else {
            if (!getCommunicationAlerts().isNullOrEmpty()) {
                showCommunicationAlerts(getCommunicationAlerts().orEmpty().toList())
            } else {
                getAppExtraAlerts()?.let {
                    // The campaign overlay is skipped when the news walkthrough is shown, since
                    // render already starts that overlay.
                    if (!it.showNewsWalkthrough && Campaign.isDisplayable(it.adobeCampaign)) {
                        CampaignOverlayActivity.start(this, it.adobeCampaign)
                    }
                }
            }
        }
    }

    /**
     * Show the communication screen for every alert that has data.
     * @param list alerts to show
     */
    private fun showCommunicationAlerts(list: List<ColibriAlert>) {
        for (alert in list) {
            if (alert.alertData != null) {
                // Each alert opens its own screen, so the last started one is shown on top. Alerts
                // without data are skipped.
                CommunicationScreenActivity.start(this, alert)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Same key as the one start uses, so the consents screen hands the alerts back
                // under it.
                val alerts = data.extras?.getParcelableArrayList<ColibriAlert>("EXTRA_COMMUNICATION_SCREEN")
                if (!alerts.isNullOrEmpty()) {
                    showCommunicationAlerts(alerts.toList())
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Create new navigation graph from scratch to set new destination
        val newGraph = getNavHostFragment().navController.navInflater.inflate(R.navigation.navigation_main)
        newGraph.setStartDestination(item.itemId)
        setNavGraph(newGraph)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val currentDestination: NavDestination? = getNavHostFragment().navController.currentDestination
        // Nothing to do when already on the tab's start destination. A null destination also
        // compares equal here and returns.
        if (currentDestination?.id == currentDestination?.parent?.startDestinationId) {
            return
        }
        // With the reselect listener detached, setting the already selected id goes through
        // onNavigationItemSelected, which rebuilds the graph and drops the tab back to its root.
        // Left attached, this call would re-enter this method instead.
        binding.mainBottomNavigationView.setOnItemReselectedListener(null)
        binding.mainBottomNavigationView.selectedItemId = item.itemId
        binding.mainBottomNavigationView.setOnItemReselectedListener(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // When the VV image consumes the touch, the event is not dispatched further into the
        // window.
        if (binding.mainBottomNavigationView.handleVvImageTouch(event)) {
            return true
        }

        return super.dispatchTouchEvent(event)
    }

    interface NavigationListener {
        fun onNavigate()
    }

    fun setListener(listener: NavigationListener) {
        this.listener = listener
    }

    /** Create bundle with the start [MapFragmentStartModel] if available */
    private fun createMapStartBundle(): Bundle? {
        return getMapStartModel()?.let { model -> Bundle().apply { putParcelable("EXTRA_START_MODEL", model) } }
    }

    /** Check if the [MapFragmentStartModel] contains the required data to start on the map tab */
    private fun hasMapStartModel(): Boolean {
        return getMapStartModel()?.serviceTypeEnum != null
    }

    /** @return true if EXTRA_CONSENTS is set true */
    private fun hasConsentsExtra(): Boolean {
        // A missing extra reads as false.
        return intent?.extras?.getBoolean("EXTRA_CONSENTS") ?: false
    }

    /** @return the start alerts required on MainActivity launch if set */
    private fun getAppExtraAlerts(): AppExtraAlerts? {
        return intent?.extras?.getParcelable("EXTRA_APP_ALERTS")
    }

    /** @return the Colibri alerts to be shown on MainActivity launch if any */
    private fun getCommunicationAlerts(): List<ColibriAlert>? {
        return intent?.extras?.getParcelableArrayList("EXTRA_COMMUNICATION_SCREEN")
    }

    /** @return map start values if set */
    private fun getMapStartModel(): MapFragmentStartModel? {
        return intent?.extras?.getParcelable("EXTRA_START_MODEL")
    }
}
