/*
 * Shows the user's consents in a list through ConsentsAdapter and reports choices back through
 * observable streams. The presenter drives the screen by calling renderViewState: the first
 * Success fills the adapter and calls d on loadedSubject, while Loading, Refreshing and the other
 * states switch the two MultiStateViews. A save click with adapter changes hands the adapter list
 * to consentsSubject, which observeConsents exposes. The boolean argument "EXTRA_START_MODEL"
 * picks settings mode, which sets the toolbar colour, home icon, title, orientation and empty
 * view. A host that implements ContentListener is told when a Completed state arrives.
 */
package pt.raldalix.vvmultiservices.ui.settings.gdpr.fragments.gdpr_fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.gdpr.model.ConsentDataEntity
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.consents.ConsentsActivity
import pt.raldalix.vvmultiservices.ui.settings.gdpr.models.Consent
import vc0.ConsentsAdapter
import vt.FragmentSettingsGdprBinding
import wi.Observable
import xc0.ScheduleVehicleInspectionView

/**
 * The binding inflater is a constructor parameter that defaults to
 * FragmentSettingsGdprBinding::inflate and is returned as is by getBindingInflater.
 */
class GDPRSettingsFragment(
    private val viewBindingLayoutInflater: (inflater: LayoutInflater) -> FragmentSettingsGdprBinding = FragmentSettingsGdprBinding::inflate,
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, GDPRSettingsPresenter,
        FragmentSettingsGdprBinding>(), ScheduleVehicleInspectionView,
    ConsentsAdapter.Listener, View.OnClickListener {
    /**
     * Whether this fragment is shown as part of the user's settings.
     */
    private val settingsFragmentFlag: Boolean by lazy {
        // Read lazily, so arguments must be set before first use; requireArguments throws when
        // there is no bundle, and a missing key gives false.
        requireArguments().getBoolean("EXTRA_START_MODEL", false)
    }
    private val loadedSubject = PublishSubject.create<ck.Unit>()
    private val consentsSubject = PublishSubject.create<List<Consent>>()
    private val adapter = ConsentsAdapter(activity = activity)
    private var listener: ContentListener? = null

    /**
     * Starts true; the block passed to f0 in observeLoadedEvents sets it to false.
     */
    private var pendingAccept = true

    override fun isAnalyticsEnabled(): Boolean = loadingDone

    @SuppressLint("NotifyDataSetChanged")
    private fun populateConsents(consents: List<Consent>) {
        // Fills the adapter only while it is empty, so later Success states do not replace the
        // list the user is editing; a first Success with an empty list leaves room for a later
        // one.
        if (adapter.items.isEmpty()) {
            adapter.items = consents
            adapter.notifyDataSetChanged()
            // Geolocation consents are left out of the empty check, so a list holding only
            // GeolocationVVP still counts as empty.
            updateEmptyView(consents.filter {
                it.legalId != ConsentDataEntity.LegalId.GeolocationVVP
            })
        }
    }

    /**
     * Needs the binding, so it runs from onViewCreated.
     */
    private fun setupViews() {
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
        binding.saveButton.setOnClickListener(this)
    }


    private var loadingDone = false

    /**
     * Error, Success and Completed end with content shown; Loading drives multiStateView,
     * Refreshing drives stateView, and Idle changes nothing.
     */
    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        when {
            viewState is ScheduleVehicleInspectionViewState.Error -> {
                // An error is shown only before any content; afterwards both views simply return
                // to content.
                if (!isContentShown) {
                    showError(viewState.error)
                }
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
            }

            viewState is ScheduleVehicleInspectionViewState.Loading -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }

            viewState is ScheduleVehicleInspectionViewState.Success -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                // Tracking and filling run only while isContentShown is false.
                if (!isContentShown) {
                    analyticsRepository.trackScreen(GDPRSettingsFragment::class.java,
                        if (isSettingsFragment) isSettingsFragment else viewState.data.consents)
                    populateConsents(viewState.data.consents)
                    loadedSubject.d(ck.Unit)
                }
            }

            viewState is ScheduleVehicleInspectionViewState.Completed -> {
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
                // Null when the host does not implement ContentListener, so nothing is called
                // then.
                listener?.onContentReady()
                if (isSettingsFragment) {
                    showDefaultError()
                }

            }

            viewState is ScheduleVehicleInspectionViewState.Refreshing -> {
                binding.stateView.viewState = MultiStateView.ViewState.LOADING
            }

            viewState is ScheduleVehicleInspectionViewState.Idle -> {

            }
        }
    }

    /**
     * The dialog shows the consent's textForNoAnswer under the warning title, and its OK callback
     * does nothing.
     */
    override fun showConsentInfo(consent: Consent) {
        VVAlertDialog().createDialog(
            requireContext(),
            getString(R.string.warning),
            consent.textForNoAnswer,
            getString(R.string.ok)
        ) {

        }

    }

    override fun navigateToExtendedInfo(consent: Consent) {
        // The chosen consent is passed as the navigation argument.
        val directionAction = GdprSettingsFragmentDirections.actionToGdprExtendedInfoFragment(consent)
        navigate(directionAction)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when the host does not implement ContentListener; the catch leaves
        // listener null.
        try {
            listener = context as ContentListener
        } catch (e: Exception) {
            // the host does not have to implement ContentListener
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.saveButton.id -> {
                // With no changes in the adapter, the save click does nothing.
                if (adapter.hasChanges()) {
                    emitConsents()
                }
            }

            else -> {}
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a host it has left.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Safe cast, so under any other activity the header call is skipped.
        val activity = (activity as? ConsentsActivity)
        activity?.showHeaderViews()
    }

    /**
     * Enables the save button, hands the activity to the [adapter] and sets up the views.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.isEnabled = true
        adapter.attachActivity(activity)
        setupViews()
    }

    private fun updateEmptyView(data: List<Consent>) {
        // For example, in settings mode an empty list still hides the empty view.
        binding.emptyView.visibility =
            if (data.isEmpty() && !isSettingsFragment) View.VISIBLE else View.GONE
    }

    private val isSettingsFragment : Boolean
        get() = settingsFragmentFlag

    /**
     * Passes the whole adapter list, not only the changed items.
     */
    private fun emitConsents() {
        consentsSubject.d(adapter.items)
    }

    /**
     * This function is used to return the correct color for the Toolbar, depending on
     * whether the fragment is shown as part of the settings
     */
    override fun getToolbarColor(): VVColor.Toolbar {
        return if (isSettingsFragment) VVColor.Toolbar.DARK_GRADIENT
        else VVColor.Toolbar.TRANSPARENT_DARK
    }

    /**
     * This function is used to return the correct home, depending on
     * whether the fragment is shown as part of the settings
     */
    override fun getToolbarHome(): ToolbarHome {
        return if (isSettingsFragment) ToolbarHome.ARROW
        else ToolbarHome.CROSS
    }
    override fun getTitle(): String {
        // Outside settings mode the title is an empty string.
        return if (isSettingsFragment) getString(R.string.gdpr_data_protection) else ""
    }

    override fun getBindingInflater(): (layoutInflater: LayoutInflater) -> FragmentSettingsGdprBinding {
        return viewBindingLayoutInflater
    }

    /**
     * As a PublishSubject, it gives subscribers only values sent after they subscribe.
     */
    override fun observeConsents(): Observable<List<Consent>> = consentsSubject

    override fun observeSettingsLoaded(): Observable<ck.Unit> {
        return loadedSubject
    }

    /**
     * Landscape-only exactly when in settings mode.
     */
    override fun isLandscapeOnly(): Boolean = isSettingsFragment

    override fun observeLoadedEvents(): Observable<ck.Unit> {
       // The block given to L reads pendingAccept and the block given to f0 sets it to false, so
       // both share that one flag.
       return observeViewEvents()
            .L { pendingAccept }
            .f0 {
                pendingAccept = false
            }
    }

    /**
     * Listener for telling the host the content is ready
     */
    interface ContentListener {
        /**
         * Called from renderViewState on each Completed state.
         */
        fun onContentReady()
    }

}
