/*
 * Shows traffic alert notification settings as a push switch, an email switch and, when there are
 * several addresses, an email field that opens a search. onViewStateChanged receives each
 * TrafficSettingsViewState: Content fills settingsState and binds the switches, while the save
 * results either reset the switches or show a message. Switch taps go through saveRequests, and
 * saveRequestStream turns them into SaveRequest values read from the switches and selectedEmail.
 * Tapping the email field stores the switch states and navigates to the search. The chosen address
 * returns through onChildFragmentResult. Toolbar colours come from the start model read in
 * onCreate.
 */
package pt.raldalix.vvmultiservices.ui.settings.traffic.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import kotlin.properties.Delegates
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentSettingsTrafficBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.fragment.VVAutocompleteSearchFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.EmailSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Email
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel
import searchresult.SearchResultListener
import settingsmodel.SaveRequest
import settingsmodel.TrafficSettingsContent
import settingsmodel.TrafficSettingsStore
import settingsview.TrafficSettingsView

/**
 * viewBindingLayoutInflater defaults to FragmentSettingsTrafficBinding::inflate and
 * getBindingInflater returns it unchanged, so another inflater can be passed in its place.
 */
class TrafficSettingsFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSettingsTrafficBinding = FragmentSettingsTrafficBinding::inflate,
) : BaseVVMultiservicesFragment<TrafficSettingsView, TrafficSettingsPresenter, FragmentSettingsTrafficBinding>(),
    TrafficSettingsView,
    SearchResultListener {
    /**
     * Holds the preferences, the email list and the push and email enabled flags; the update
     * switch methods fall back to these flags when given null, and the email search reads the
     * list.
     */
    private val settingsState = TrafficSettingsStore()
    private val saveRequests: rj.a_2<Unit> = rj.a_2.Q0()
    /**
     * Each SaveRequest comes from buildSaveRequest at the time it is built, so it reflects the
     * current switches and selection; the first lambda yields false while isLoadingInProgress() is
     * true.
     */
    override fun saveRequestStream(): wi.o_2<SaveRequest> = saveRequests.L { !isLoadingInProgress() }
        .f0 { buildSaveRequest() }

    override fun observeBackNavigation(): wi.o_2<Unit> = createStateObservable()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSettingsTrafficBinding = viewBindingLayoutInflater
    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW
    /**
     * Recomputed on every call from the colours set in onCreate; it is also passed to the email
     * search.
     */
    override fun getToolbarColor(): VVColor.Toolbar = buildToolbarColor()
    override fun getTitle(): String = getString(R.string.notifications)
    override fun isLandscapeOnly(): Boolean = true

    private var toolbarStartColor: String? = null
    private var toolbarEndColor: String? = null

    /**
     * A non-null Email writes its address into tiEmail, or empty text if the address is null;
     * assigning null leaves the field unchanged.
     */
    private var selectedEmail by Delegates.observable(null as Email?) { _, _, newValue ->
        newValue?.let {
            binding.tiEmail.setText(it.email.orEmpty())
        }
    }

    /**
     * A custom gradient needs both colours; if either is missing, for example a start model with
     * only toolbarColor, DARK_GRADIENT is used.
     */
    private fun buildToolbarColor(): VVColor.Toolbar = if (toolbarStartColor != null && toolbarEndColor != null) {
        VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(toolbarStartColor.orEmpty(), toolbarEndColor.orEmpty())
    } else {
        VVColor.Toolbar.DARK_GRADIENT
    }

    /**
     * Reads both switches at call time; emailAddress stays null until an email has been selected.
     */
    private fun buildSaveRequest(): SaveRequest {
        val emailSelected = selectedEmail
        return SaveRequest(
            push = binding.pushSwitch.getSwitch().isChecked(),
            email = binding.emailSwitch.getSwitch().isChecked(),
            emailAddress = emailSelected?.email,
        )
    }

    private fun refreshSwitches() {
        // Reassigning re-runs the observer so the email field text is refreshed
        selectedEmail = selectedEmail
        // Null makes both switches show the flags kept in settingsState instead of their current
        // positions.
        updatePushSwitch(null)
        updateEmailSwitch(null)
    }

    /**
     * Copies the current switch positions into settingsState, so a later refresh with null
     * arguments shows them and not older values.
     */
    private fun saveSwitchStates() {
        settingsState.setEmailEnabled(binding.emailSwitch.getSwitch().isChecked())
        settingsState.setPushEnabled(binding.pushSwitch.getSwitch().isChecked())
    }

    private fun updateEmailSwitch(isSelected: Boolean?) =
        binding.emailSwitch.bind(
            title = context?.getString(R.string.email),
            info = when {
                // With two or more emails the address is left out, and tiEmail is visible in that
                // case (see bindContent); with one email the info text is followed by two spaces
                // and the selected address.
                settingsState.getEmails().orEmpty().size > 1 -> context?.getString(R.string.email_settings_single_option_info).orEmpty()
                else -> "${context?.getString(R.string.email_settings_single_option_info).orEmpty()}  ${selectedEmail?.email.orEmpty()}"
            },
            isSelected = isSelected ?: settingsState.isEmailEnabled(),
        )

    private fun updatePushSwitch(isSelected: Boolean?) =
        binding.pushSwitch.bind(
            title = context?.getString(R.string.push_notifications_alerts),
            info = context?.getString(R.string.push_notifications_alerts_info).orEmpty(),
            isSelected = isSelected ?: settingsState.isPushEnabled(),
        )

    /**
     * Both switch views get the same handler calling saveRequests.d(Unit); buildSaveRequest then
     * reads both switches, not only the one tapped.
     */
    private fun setSwitchListeners() {
        binding.pushSwitch.getSwitch().getSwitchView().setOnClickListener {
            saveRequests.d(Unit)
        }
        binding.emailSwitch.getSwitch().getSwitchView().setOnClickListener {
            saveRequests.d(Unit)
        }
    }

    /**
     * The store and selection change only when no loading is in progress; preferences must be
     * non-null and emails non-empty, since !! and first() throw otherwise. An existing selection
     * is kept when content is bound again, and tiEmail appears only for two or more addresses.
     */
    private fun bindContent(content: TrafficSettingsContent) {
        if (!isLoadingInProgress()) {
            settingsState.setPreferences(content.preferences!!)
            val emails = content.emails
            settingsState.setEmails(emails)
            if (selectedEmail == null) {
                selectedEmail = emails.first()
            }
            if (settingsState.getEmails().orEmpty().size > 1) {
                binding.tiEmail.show()
            } else {
                binding.tiEmail.gone()
            }
        }
        // While loading, null keeps both switches on the stored flags; otherwise the content's own
        // flags are shown.
        updatePushSwitch(if (isLoadingInProgress()) null else content.isPushEnabled)
        updateEmailSwitch(if (!isLoadingInProgress()) content.isEmailEnabled else null)
    }

    override fun onChildFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        when (origin) {
            is VVAutocompleteSearchFragment -> {
                // The search fragment returns its result under the same key used for start
                // arguments, and viewId tells which field opened the search.
                val value = result.getParcelable<VVAutocompleteSearchResult>("EXTRA_START_MODEL")
                value?.let { parameters ->
                    when (parameters.viewId) {
                        binding.tiEmail.id -> {
                            val email = parameters.model.data as Email
                            // Matches by address against the stored list so selectedEmail holds
                            // the instance from settingsState; the assignment also updates the
                            // field text.
                            settingsState.getEmails()?.first { it.email == email.email }
                                ?.let { selectedEmail = it }
                        }
                    }
                }
            }
        }
    }

    override fun onViewStateChanged(viewState: TrafficSettingsViewState) {
        when (viewState) {
            is TrafficSettingsViewState.ShowError -> {
                showError(viewState.message)
            }
            is TrafficSettingsViewState.Loading -> {
                binding.stateView.viewState = MultiStateView.ViewState.LOADING
            }
            is TrafficSettingsViewState.Content -> {
                bindContent(viewState.content)
                binding.stateView.viewState = MultiStateView.ViewState.CONTENT
            }
            is TrafficSettingsViewState.ConfigSaved -> {
                // During loading the switches fall back to the stored flags; otherwise the success
                // message is posted to the main thread 150 ms later.
                if (isLoadingInProgress()) {
                    refreshSwitches()
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        showMessage(
                            R.string.notifications_config_success,
                            R.string.this_change_can_take_up_to_24_hours,
                        )
                    }, 150L)
                }
            }
            is TrafficSettingsViewState.SaveError -> {
                // As with ConfigSaved, loading resets the switches from settingsState instead of
                // showing the error.
                if (isLoadingInProgress()) {
                    refreshSwitches()
                } else {
                    showError(viewState.message)
                }
            }
            is TrafficSettingsViewState.Idle -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the colours are set before getToolbarColor is called;
        // without arguments or a start model the toolbar stays DARK_GRADIENT.
        if (arguments != null) {
            val startModel = arguments?.getParcelable<TrafficAlertsFragmentsStartModel>("EXTRA_START_MODEL")
            if (startModel != null) {
                toolbarStartColor = startModel.toolbarColor
                toolbarEndColor = startModel.toolbarGradientColor
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tiEmail.setOnClickListener {
                // Switch positions are stored first so refreshes with null arguments show them;
                // the search gets the full email list, tiEmail's id for matching in
                // onChildFragmentResult, and the current toolbar colour.
                saveSwitchStates()
                val directions = TrafficSettingsDirections.toEmailSearch(
                    EmailSearchData(
                        emails = settingsState.getEmails() ?: emptyList(),
                        viewId = tiEmail.id,
                        toolbarColor = getToolbarColor(),
                    ),
                )
                navigate(directions)
            }
        }
        setSwitchListeners()
    }
}
