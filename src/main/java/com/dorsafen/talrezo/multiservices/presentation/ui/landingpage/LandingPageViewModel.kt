/*
 * The view model drives the landing page: fetchData starts coroutines in viewModelScope that each
 * collect a use-case flow, and some of them fold their results into one LandingPageUiState held in
 * a MutableStateFlow, which the UI reads through landingPageUiStateFlow. Each state change reads
 * currentState, builds a new state with one of its reducers and stores it with updateState.
 * Per-session countdown Tickers run beside that flow and write time-left strings into
 * activeSessionCounter, a Compose snapshot map keyed by session id. Benefit and deeplink arguments
 * are read from SavedStateHandle on each fetchData call. The log methods send a mapped event name
 * and, for most banners and buttons, a typed click or view event to AnalyticsManager.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.NTuple4
import com.dorsafen.commons.core.presentation.ticker.Ticker
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetUserInfoUseCase
import com.dorsafen.talrezo.multiservices.domain.banners.usecase.GetBannersListUseCase
import com.dorsafen.talrezo.multiservices.domain.centralmessages.usecase.GetMessagesCountUseCase
import com.dorsafen.talrezo.multiservices.domain.echarging.usecase.SetTerminatedEChargingServiceUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetCategoriesUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetModalityTypesUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetVehicleClassesUseCase
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationsActivityUpdates
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.presentation.common.model.BenefitType
import com.dorsafen.talrezo.multiservices.presentation.extensions.getLandingPageSingularDeeplinkArgument
import com.dorsafen.talrezo.multiservices.presentation.extensions.removeBenefitNameArgument
import com.dorsafen.talrezo.multiservices.presentation.navigation.singular.SingularNavigation
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.LandingPageAnalyticsEventMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.mapper.BannersMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.BalancesBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.CooltraBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.EChargingBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.ElectricAcceleratorBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.MarketingBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.ParkingAcceleratorBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.ParkingBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity.PreventionBanner
import com.dorsafen.talrezo.notificationssdk.domain.exception.SSEUpdatesConnectionNotEstablishedException
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the saved navigation arguments, the use cases, the two mappers and the analytics
 * manager.
 */
@HiltViewModel
class LandingPageViewModel @Inject internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getModalityTypesUseCase: GetModalityTypesUseCase,
    private val getVehicleClassesUseCase: GetVehicleClassesUseCase,
    private val getBannersListUseCase: GetBannersListUseCase,
    private val getQuickAccessListUseCase: GetQuickAccessListUseCase,
    private val getNotificationsActivityUpdates: GetNotificationsActivityUpdates,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val setTerminatedEChargingServiceUseCase: SetTerminatedEChargingServiceUseCase,
    private val getMessagesCountUseCase: GetMessagesCountUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val bannersMapper: BannersMapper,
    private val analyticsEventMapper: LandingPageAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The time zone is read once, when the view model is created, and formatDate uses it for every
     * call afterwards.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter(timeZone = TimeZone.getDefault())

    /**
     * Starts as an empty Data state, so the UI has a value to render before any fetch has emitted.
     */
    private val _landingPageUiStateFlow = MutableStateFlow<LandingPageUiState>(
        LandingPageUiState.Data()
    )

    val landingPageUiStateFlow: StateFlow<LandingPageUiState>
        get() = _landingPageUiStateFlow

    /**
     * The lambda ignores the value it is given and stores the state as passed in. Callers build
     * that state from currentState just before the call.
     */
    private fun updateState(state: LandingPageUiState) {
        _landingPageUiStateFlow.update { state }
    }

    private val currentState get() = _landingPageUiStateFlow.value

    /**
     * Holds the latest time-left string for each session id, as written by the tickers. Entries
     * are not removed when a timer stops, so the last value stays readable.
     */
    val activeSessionCounter: SnapshotStateMap<Long, String> = mutableStateMapOf()

    /**
     * Keeps at most one Ticker per session id. startCountdownTimer stops the previous ticker for
     * an id before replacing it.
     */
    private val sessionTimers: SnapshotStateMap<Long, Ticker> = mutableStateMapOf()

    /**
     * tryHandleBenefit and tryHandleSingularDeepLink update the state synchronously, and the other
     * calls each launch a coroutine and return. Calling this again launches a new set of
     * collectors beside those already running.
     */
    fun fetchData() {
        accountSummarySync()
        checkUserInfo()
        tryHandleBenefit()
        fetchLookupCatalog()
        fetchQuickAccessList()
        getNotificationUpdates()
        tryHandleSingularDeepLink()
    }

    /**
     * The synced summary is discarded by collect(), so only the use case's own side effects matter
     * here. Failures are logged and end this coroutine.
     */
    private fun accountSummarySync() {
        viewModelScope.launch {
            getAccountSummaryUseCase
                .execute(CacheMode.REMOTE_SYNC_MODE).catch { Timber.e(it) }.collect()
        }
    }

    /**
     * If the argument is absent or matches no BenefitType.value, benefitType is null and
     * openBenefit receives null. The entry count goes to openBenefit alongside it.
     */
    private fun tryHandleBenefit() {
        val benefitName = savedStateHandle.removeBenefitNameArgument()
        val benefitType = BenefitType.entries.firstOrNull { benefitType ->
            benefitType.value == benefitName
        }

        updateState(currentState.openBenefit(benefitType, BenefitType.entries.size))
    }

    /**
     * The deeplink string must equal a SingularNavigation.deepLink exactly. An absent or unknown
     * deeplink stores null, the same value resetSingularNavigation stores.
     */
    private fun tryHandleSingularDeepLink() {
        val singularDestination = savedStateHandle
            .getLandingPageSingularDeeplinkArgument()
            ?.let { deeplink ->
                SingularNavigation.entries.find { it.deepLink == deeplink }
            }
        updateState(currentState.setSingularNavigation(singularDestination))
    }

    /**
     * The combined tuple is never read, so collecting only drives the four CACHE_MODE lookups at
     * the same time. combine emits only after each of the four flows has produced at least one
     * value.
     */
    private fun fetchLookupCatalog() {
        viewModelScope.launch {
            // Each lookup falls back to an empty list on failure
            combine(
                getCategoriesUseCase.execute(CacheMode.CACHE_MODE).catch { emit(listOf()) },
                getServiceTypesUseCase.execute(CacheMode.CACHE_MODE).catch { emit(listOf()) },
                getModalityTypesUseCase.execute(CacheMode.CACHE_MODE).catch { emit(listOf()) },
                getVehicleClassesUseCase.execute(CacheMode.CACHE_MODE).catch { emit(listOf()) }
            ) { categories, serviceTypes, modalityTypes, vehicleClasses ->
                NTuple4(
                    t1 = categories,
                    t2 = serviceTypes,
                    t3 = modalityTypes,
                    t4 = vehicleClasses
                )
            }.collect()
        }
    }

    private fun fetchQuickAccessList() {
        viewModelScope.launch {
            getQuickAccessListUseCase
                .execute()
                .catch { Timber.e(it) }
                .collect {
                    // Only favourite items reach the state. For example, three items of which one
                    // is a favourite reduce to a one-item list.
                    val quickAccessList = it.filter { it.isFavorite }
                    updateState(currentState.reduceQuickAccess(quickAccessList))
                }
        }
    }

    /**
     * Any upstream exception ends this stream without logging. The when names only the
     * connection-not-established case, and no branch rethrows.
     */
    private fun getNotificationUpdates() {
        viewModelScope.launch {
            getNotificationsActivityUpdates
                .execute()
                .catch { exception ->
                    when (exception) {
                        is SSEUpdatesConnectionNotEstablishedException -> {}
                    }
                }
                .collect { updates ->
                    Timber
                        .tag("ServerSentEvent")
                        .w("Convergence | status: ${updates.status}")

                    // Only TERMINATED steps mark the e-charging service as terminated. firstOrNull()
                    // waits for one result before the next update is processed.
                    when (updates.status) {
                        LBActivityStepStatus.TERMINATED -> {
                            setTerminatedEChargingServiceUseCase.execute(
                                updates.activityStepId
                            ).catch { Timber.e(it) }.firstOrNull()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Each emission of user info replaces the user part of the state through reduce. Errors are
     * logged and stop further updates.
     */
    private fun checkUserInfo() {
        viewModelScope.launch {
            getUserInfoUseCase
                .execute()
                .catch { Timber.e(it) }
                .collect {
                    updateState(currentState.reduce(it))
                }
        }
    }

    /**
     * Clears the destination set by tryHandleSingularDeepLink, leaving the state as if no deeplink
     * argument had matched.
     */
    fun resetSingularNavigation() {
        updateState(currentState.setSingularNavigation(null))
    }

    /**
     * Each emission maps every banner through bannersMapper and replaces the banner list in the
     * state. The receiver class is passed so the use case can target parking notification
     * broadcasts.
     */
    fun fetchBannersList(isPermissionGranted: Boolean) {
        viewModelScope.launch {
            getBannersListUseCase
                .execute(
                    hasLocationPermissionGranted = isPermissionGranted,
                    receiverClass = ParkingNotificationsBroadcastReceiver::class.java
                )
                .catch { Timber.e(it) }
                .collect {
                    val bannersUiEntities = it.map { bannersMapper.mapToBannersUiEntity(it) }
                    updateState(currentState.reduceBanners(bannersUiEntities))
                }
        }
    }

    /**
     * firstOrNull takes the first count and cancels the flow. A count of 3 stores "3" with the
     * flag true, and 0 stores "0" with false. On failure the badge shows the "-" placeholder, and
     * since catch then completes the flow, firstOrNull returns null.
     */
    fun refreshNotificationsCount() {
        viewModelScope.launch {
            getMessagesCountUseCase.execute()
                .catch {
                    updateState(currentState.updateMessageCounter(NOTIFICATION_BADGE_EMPTY_STATE))
                }
                .onEach {
                    updateState(currentState.updateMessageCounter(it.toString(), it > 0))
                }
                .firstOrNull()
        }
    }

    /**
     * Emissions are not reduced into the state here. Only the collector started by
     * fetchQuickAccessList writes quick access items to the UI state.
     */
    fun refreshQuickAccessList() {
        viewModelScope.launch {
            getQuickAccessListUseCase
                .execute()
                .catch { Timber.e(it) }
                .collect()
        }
    }

    /**
     * A retry reloads only the banners. The other data started by fetchData is left as it is.
     */
    fun tryAgainRequest(isPermissionGranted: Boolean) {
        fetchBannersList(isPermissionGranted)
    }

    /**
     * The countdown is measured from the wall clock at call time. For example, an endTime 90,000
     * ms ahead gives the Ticker 90000. An endTime already in the past gives a negative value, and
     * how that is handled is left to Ticker.
     */
    fun startCountdownTimer(sessionId: Long, endTime: Date) {
        val countdownMillis = endTime.time - System.currentTimeMillis()
        val ticker = sessionTimers[sessionId]
        ticker?.stop()
        val newTicker = Ticker(
            time = countdownMillis,
            onTick = { timeLeft ->
                activeSessionCounter[sessionId] = timeLeft
            },
            onTickFinished = {

            }
        )
        // The ticker is stored after it starts, so stopTimer and a later start for the same id can
        // find and stop it.
        newTicker.start()
        sessionTimers[sessionId] = newTicker
    }

    /**
     * The pattern string is passed straight to the formatter, and the result uses the zone
     * captured in dateTimeFormatter.
     */
    fun formatDate(date: Date, format: String): String {
        return dateTimeFormatter.formatDate(date.time, format)
    }

    /**
     * The stopped ticker stays in sessionTimers and its last value stays in activeSessionCounter.
     * An unknown id does nothing.
     */
    fun stopTimer(sessionId: Long) {
        val ticker = sessionTimers[sessionId]
        ticker?.stop()
    }

    /**
     * Reads from the state snapshot at call time, so the result does not follow later state
     * updates.
     */
    fun getEChargingChronometer(id: String) = currentState.getEChargingChronometerById(id)

    fun getCooltraChronometer(id: String) = currentState.getCooltraChronometerById(id)

    /**
     * Sends only an event name. The typed events go through sendClickEvent or sendViewEvent.
     */
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Each click produces two events: the mapper's named event and a ClickEvent.Action whose
     * label, value and name are all the quick access title.
     */
    fun logQuickAccessClick(quickAccessTitle: String) {
        logEvent(analyticsEventMapper.getQuickAccessClickEvent(quickAccessTitle))
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.QUICK_ACCESS_BUTTON_CLICKED,
                sectionName = SectionName.LANDING_PAGE,
                pageName = PageName.LANDING_PAGE,
                clickLabel = quickAccessTitle,
                itemValue = quickAccessTitle,
                itemName = quickAccessTitle,
            )
        )
    }

    /**
     * The bell is identified by ANALYTICS_BELL_ITEM_NAME as both label and value, and the item
     * name is left empty.
     */
    fun logNotificationsBellClick() {
        logEvent(analyticsEventMapper.getNotificationsBellClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.OPEN_WEBVIEW,
                sectionName = SectionName.LANDING_PAGE,
                pageName = PageName.LANDING_PAGE,
                clickLabel = ANALYTICS_BELL_ITEM_NAME,
                itemValue = ANALYTICS_BELL_ITEM_NAME,
                itemName = "",
            )
        )
    }

    /**
     * The named event is always sent, but a typed view event is sent only for the listed banner
     * kinds. Any other kind maps to null and is skipped. The fully qualified BannerType is the
     * same type as the import.
     */
    fun logBannerViewed(bannerType: LandingPageBannerUiEntity) {
        logEvent(analyticsEventMapper.getViewedBannerEvent(bannerType))
        val analyticsType = when (bannerType) {
            is BalancesBanner,
            is CooltraBanner,
            is ElectricAcceleratorBanner,
            is ParkingAcceleratorBanner -> com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType.TRANSACTIONAL

            is EChargingBanner -> com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType.ACTIVE_CHARGING
            is ParkingBanner -> com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType.PARKING
            is MarketingBanner -> com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType.MARKETING
            is PreventionBanner -> com.dorsafen.talrezo.analyticssdk.domain.event.common.BannerType.PREVENTION
            else -> null
        }

        analyticsType?.let {
            analyticsManager.sendViewEvent(
                ViewEvent.Banner(
                    id = "",
                    bannerType = analyticsType,
                    sectionName = SectionName.LANDING_PAGE
                )
            )
        }
    }

    /**
     * Only marketing and prevention banners yield a typed click. Marketing uses the fixed
     * "learn_more_button" location, and prevention uses the description it is given. bannerId is
     * derived from the enum name, so LANDING_PAGE becomes "landing_page".
     */
    fun logBannerCtaClick(bannerType: LandingPageBannerUiEntity, description: String) {
        logEvent(analyticsEventMapper.getBannerCtaClickEvent(description))
        var actionName: ActionName? = null
        var cta: String? = null
        var analyticsType: BannerType? = null
        if (bannerType is MarketingBanner) {
            actionName = ActionName.OPEN_WEBVIEW
            cta = ANALYTICS_LEARN_MORE
            analyticsType = BannerType.MARKETING
        } else if (bannerType is PreventionBanner) {
            actionName = ActionName.OPEN
            cta = description
            analyticsType = BannerType.PREVENTION
        }

        // All three values are set together in each branch, so this check fails only for other
        // banner kinds, which send just the named event.
        if (analyticsType != null && actionName != null && cta != null) {
            analyticsManager.sendClickEvent(
                ClickEvent.Banner(
                    location = cta,
                    actionName = actionName,
                    bannerType = analyticsType,
                    bannerId = PageName.LANDING_PAGE.name.lowercase(),
                    sectionName = SectionName.LANDING_PAGE
                )
            )
        }
    }

    /**
     * Extending a parking session is logged as a parking banner click with an empty location.
     */
    fun logExtendSessionClick() {
        logEvent(analyticsEventMapper.getBannerExtendSessionClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Banner(
                location = "",
                actionName = ActionName.EXTEND,
                bannerType = BannerType.PARKING,
                bannerId = PageName.LANDING_PAGE.name.lowercase(),
                sectionName = SectionName.LANDING_PAGE
            )
        )
    }

    /**
     * Shares its action with logTerminateChargingClick and differs only in the PARKING banner
     * type.
     */
    fun logTerminateSessionClick() {
        logEvent(analyticsEventMapper.getBannerTerminateSessionClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Banner(
                location = "",
                actionName = ActionName.TERMINATE,
                bannerType = BannerType.PARKING,
                bannerId = PageName.LANDING_PAGE.name.lowercase(),
                sectionName = SectionName.LANDING_PAGE
            )
        )
    }

    /**
     * Logs the end of charging with the ACTIVE_CHARGING banner type, which logBannerViewed also
     * uses for e-charging banners.
     */
    fun logTerminateChargingClick() {
        logEvent(analyticsEventMapper.getBannerTerminateChargingClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Banner(
                location = "",
                actionName = ActionName.TERMINATE,
                bannerType = BannerType.ACTIVE_CHARGING,
                bannerId = PageName.LANDING_PAGE.name.lowercase(),
                sectionName = SectionName.LANDING_PAGE
            )
        )
    }

    /**
     * The badge placeholder is shown when the message count fails to load. The other two strings
     * are fixed analytics labels.
     */
    companion object {
        private const val NOTIFICATION_BADGE_EMPTY_STATE = "-"
        private const val ANALYTICS_BELL_ITEM_NAME = "bell_icon"
        private const val ANALYTICS_LEARN_MORE = "learn_more_button"
    }
}
