/*
 * Drives the home screen through a single StateFlow of HomePageUiState that starts at Initializing
 * and is moved on by independent coroutines in viewModelScope. On construction it requests the
 * quick-access list, starts push registration with polling, watches the login session to stop that
 * registration on logout, and builds the home data once from four sources. The screen can also ask
 * for a maintenance check, confirm the language notice and send tab-click analytics. Every state
 * change goes through updateState, which replaces the whole value.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.exception.ServiceMaintenanceException
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.NTuple4
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEvent
import com.dorsafen.talrezo.multiservices.domain.application.exception.SingleDigitalServiceException
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsLanguageInformationConfirmedUseCase
import com.dorsafen.talrezo.multiservices.domain.application.usecase.IsProfileWalkthroughCompletedUseCase
import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetLanguageInformationConfirmedUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.IsLoggedInUseCase
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationLinksUseCase
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.RegisterNotificationsPushUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.CooltraProximityUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase
import com.dorsafen.talrezo.multiservices.domain.versioning.usecase.CheckVersionStatusUseCase
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.getHomeSingularDeeplinkArgument
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.NavigationAnalyticsEventMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies every dependency; the application context is used only to read the language dialog
 * strings, and savedStateHandle only to read the home deeplink argument.
 */
@HiltViewModel
class HomePageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val savedStateHandle: SavedStateHandle,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val getQuickAccessListUseCase: GetQuickAccessListUseCase,
    private val getNotificationLinksUseCase: GetNotificationLinksUseCase,
    private val isProfileWalkthroughCompletedUseCase: IsProfileWalkthroughCompletedUseCase,
    private val isLanguageInformationConfirmedUseCase: IsLanguageInformationConfirmedUseCase,
    private val checkVersionStatusUseCase: CheckVersionStatusUseCase,
    private val setLanguageInformationConfirmedUseCase: SetLanguageInformationConfirmedUseCase,
    private val registerNotificationsPushUseCase: RegisterNotificationsPushUseCase,
    private val getUrlsResourcesUseCase: GetUrlsResourcesUseCase,
    private val cooltraProximityUseCase: CooltraProximityUseCase,
    private val analyticsEventMapper: NavigationAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Reads the flow's value at call time, so setData builds on whatever state is present then,
     * which need not be Initializing if another coroutine updated it first.
     */
    private val currentState
        get() = _homePageUiStateFlow.value

    private fun updateState(state: HomePageUiState) {
        _homePageUiStateFlow.value = state
    }

    /**
     * Property initializers and init blocks run in source order, so this flow must stay declared
     * above the init block near the end of the class, whose loaders write to it.
     */
    private val _homePageUiStateFlow =
        MutableStateFlow<HomePageUiState>(value = HomePageUiState.Initializing)
    private var pollingRegisterPushJob: Job? = null
    /**
     * Assigned only by registerPush, and read by the session observer on logout, so registerPush
     * must run from init before registerSessionActivity.
     */
    private lateinit var registerPushJob: Job
    /**
     * Read-only view for the screen; StateFlow drops a new value that equals the current one.
     */
    val homePageUiStateFlow: StateFlow<HomePageUiState> = _homePageUiStateFlow

    /**
     * Only ServiceMaintenanceException changes the state; any other error is swallowed by catch
     * with nothing emitted, and a normal status is read once by firstOrNull and ignored. Each call
     * launches a new coroutine.
     */
    fun validateIfMaintenance() {
        viewModelScope.launch {
            checkVersionStatusUseCase.execute()
                .catch { exception ->
                    when (exception) {
                        is ServiceMaintenanceException -> {
                            updateState(HomePageUiState.Maintenance)
                        }
                    }
                }.firstOrNull()
        }
    }

    /**
     * An error in the login flow is logged and ends this observer without cancelling the push job.
     */
    private fun registerSessionActivity() {
        viewModelScope.launch {
            isLoggedInUseCase.execute()
                .catch { exception ->
                    Timber.e(exception)
                }
                .collect {
                    // Once logged out, stop the push registration and this observer
                    if (!it) {
                        registerPushJob.cancel()

                        // Cancellation is cooperative: the lambda returns normally and collection
                        // stops at the flow's next suspension point.
                        this.cancel()
                    }
                }
        }
    }

    /**
     * collect() with no action runs the flow only for its side effects, until it completes, fails
     * or its job is cancelled; a failure is logged once and not retried.
     */
    private fun registerPush() {
        // cancellable() makes every emission check for cancellation, so cancelling this job stops
        // collection even if the upstream emits without suspending.
        registerPushJob = viewModelScope.launch {
            registerNotificationsPushUseCase.execute(
                cacheMode = CacheMode.REMOTE_SYNC_MODE,
                shouldPoll = true
            )
                .cancellable()
                .catch { exception ->
                    Timber.e(exception)
                }
                .collect()
        }
    }

    /**
     * combine emits only after all four flows have emitted at least once, and firstOrNull keeps
     * just that first combined value, so the data is set once and later emissions are dropped.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            // If the walkthrough flow fails, catch emits true for SingleDigitalServiceException
            // and false for any other error; the chat URL and proximity use cases run immediately
            // while the arguments are built, then wrap as single-value flows.
            combine(
                isProfileWalkthroughCompletedUseCase.execute()
                    .catch { emit(it is SingleDigitalServiceException) },
                getNotificationLinksUseCase.execute(),
                flowOf(getUrlsResourcesUseCase.execute().cooltraWebChatUrl),
                flowOf(cooltraProximityUseCase.execute())
            ) { isSingleDigitalService, notificationLinksModel,
                cooltraWebChatUrl, cooltraProximityModel ->
                NTuple4(
                    isSingleDigitalService,
                    notificationLinksModel,
                    cooltraWebChatUrl,
                    cooltraProximityModel
                )
            }.onEach { (
                isSingleDigitalService, notificationLinksModel,
                cooltraWebChatUrl, cooltraProximityModel
            )
                ->

                updateState(
                    currentState.setData(
                        isSingleDigitalService ?: false,
                        buildLanguageDialog(),
                        savedStateHandle.getHomeSingularDeeplinkArgument(),
                        notificationLinksModel,
                        cooltraWebChatUrl,
                        cooltraProximityModel
                    )
                )
            }
                .firstOrNull()
        }
    }

    /**
     * Takes the first remote-sync emission and logs errors; the result is not put into the UI
     * state here.
     */
    private fun loadQuickAccessList() {
        viewModelScope.launch {
            getQuickAccessListUseCase.execute(CacheMode.REMOTE_SYNC_MODE)
                .catch { exception ->
                    Timber.e(exception)
                }
                .firstOrNull()
        }
    }

    /**
     * Returns title, message and button text for the language dialog, or null when it should not
     * show. Locale equality is exact, so a default locale differing from localePortugal in any
     * field, such as region, still shows it.
     */
    private fun buildLanguageDialog(): Triple<String, String, String>? {
        // Read each time the data is built, so a confirmation made before loadInitialData emits
        // suppresses the dialog.
        val languageInformationConfirmed = isLanguageInformationConfirmedUseCase.execute()

        return if (Locale.getDefault() != localePortugal && !languageInformationConfirmed) {
            Triple(
                context.getString(R.string.locale_dialog_title_label),
                context.getString(R.string.locale_dialog_message_label),
                context.getString(R.string.locale_dialog_button_label)
            )
        } else {
            null
        }
    }

    /**
     * Only persists the confirmation; the current state is not updated, so a dialog already in
     * state stays until the state is rebuilt.
     */
    fun confirmLanguageInformation() {
        setLanguageInformationConfirmedUseCase.execute()
    }

    /**
     * Single path for the string-named tab events below.
     */
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Each tab method asks the mapper for its event name and sends it through logEvent;
     * logTabClick instead sends a typed navigation event.
     */
    fun logMapTabClick() {
        logEvent(analyticsEventMapper.getMapTabClickEvent())
    }

    fun logConsumptionsTabClick() {
        logEvent(analyticsEventMapper.getConsumptionsTabClickEvent())
    }

    fun logHomeTabClick() {
        logEvent(analyticsEventMapper.getHomeTabClick())
    }

    fun logBenefitsTabClick() {
        logEvent(analyticsEventMapper.getBenefitsTabClickEvent())
    }

    fun logAccountTabClick() {
        logEvent(analyticsEventMapper.getAccountTabClickEvent())
    }

    /**
     * Runs once per ViewModel instance. registerPush runs before registerSessionActivity, which can
     * cancel its job at once. Each loader launches its own coroutine, so no step waits for another.
     */
    init {
        loadQuickAccessList()
        registerPush()
        registerSessionActivity()
        loadInitialData()
    }

    /**
     * The menu title serves as both tabLabel and tabName, and the section is fixed to the landing
     * page whatever tab was clicked.
     */
    fun logTabClick(menuTitle: String) {
        analyticsManager.sendNavigationEvent(
            NavigationEvent.Nav(
                tabLabel = menuTitle,
                tabName = menuTitle,
                sectionName = SectionName.LANDING_PAGE
            )
        )
    }
}
