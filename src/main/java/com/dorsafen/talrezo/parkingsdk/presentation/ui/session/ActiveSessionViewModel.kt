/*
 * Drives the screen for an active parking session. It exposes one UI state flow, loads the data
 * needed to extend a session, terminates sessions, runs countdown timers for each session and
 * sends analytics events. On creation it reads a transaction id and route path from the saved
 * state; when the route is "extend", it loads the cached session and goes straight into the extend
 * flow. The extend and terminate paths both follow the same pattern: the flow's start sets a
 * loading state, a failure goes through handleError, and the result replaces the state. Timers
 * write remaining seconds into a Compose-observable map, and onCleared cancels them.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExistingRulesNotAllowedException
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.TerminateSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeRoutePathArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeTransactionIdArgument
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ActiveSessionsAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ActiveSessionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getOnStreetParkByIdUseCase: GetOnStreetParkByIdUseCase,
    private val terminateSessionUseCase: TerminateSessionByIdUseCase,
    private val getCachedTransactionUseCase: GetCachedTransactionUseCase,
    private val errorUiMapper: ErrorUiMapper,
    private val analyticsMapper: ActiveSessionsAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
): ViewModel() {
    /**
     * Starts as Idle. Every change goes through updateState, so when the extend, terminate and
     * error paths overlap, the last write wins.
     */
    private val _activeSessionUiState = MutableStateFlow<ActiveSessionUiState>(ActiveSessionUiState.Idle)
    val activeSessionUiState: StateFlow<ActiveSessionUiState> = _activeSessionUiState.asStateFlow()

    // Remaining seconds per session; null once the session's timer is cleared
    var activeSessionRemainingTimeMap: SnapshotStateMap<Long, Long?> = mutableStateMapOf<Long, Long?>()
        private set
    /**
     * Holds one CountDownTimer per session id. startTimer replaces an entry and clearTimer cancels
     * one, but neither removes it from the map.
     */
    private var sessionTimers = mutableStateMapOf<Long, CountDownTimer>()

    init {
        checkRoutes()
    }

    internal fun updateState(state: ActiveSessionUiState){
        _activeSessionUiState.value = state
    }

    private fun checkRoutes() {
        // Both arguments are read before the coroutine starts. Without a transaction id the
        // coroutine does nothing, whatever the route path is.
        val paramTransactionId = savedStateHandle.removeTransactionIdArgument()
        val paramRoutePath = savedStateHandle.removeRoutePathArgument()
        viewModelScope.launch {
            paramTransactionId?.let {
                getSelectedTransaction(
                    transactionId = it,
                    routePath = paramRoutePath
                )
            }
        }
    }

    /**
     * Uses only the first emission of the cached transaction. If that emission has no session, or
     * the route is anything other than "extend" (including null), the state is left unchanged.
     * This path shows Loading rather than LoadingDataForExtendSession.
     */
    internal suspend fun getSelectedTransaction(transactionId: Long, routePath: String?) {
        getCachedTransactionUseCase.execute(transactionId).firstOrNull()?.session?.let { session ->
            when(routePath) {
                "extend" -> {
                    getStreetParkDetails(
                        onStreetParkId = session.parkingLocation.onStreetParkInfo.onStreetParkId,
                        initialState = ActiveSessionUiState.Loading,
                        licensePlate = session.licensePlate,
                        sessionId = session.id,
                        cachedSession = session
                    )
                }
            }
        }
    }

    /**
     * Entry point for extending from the UI, showing LoadingDataForExtendSession while loading.
     * Without a cachedSession, the coordinates sent are null and no profile can be matched.
     */
    fun openExtendParkConfigurationState(
        sessionId: Long,
        licensePlate: String,
        onStreetParkId: Long,
        cachedSession: SessionTransactionModel? = null
    ) {
        viewModelScope.launch {
            getStreetParkDetails(
                onStreetParkId = onStreetParkId,
                initialState = ActiveSessionUiState.LoadingDataForExtendSession,
                licensePlate = licensePlate,
                sessionId = sessionId,
                cachedSession = cachedSession
            )
        }
    }

    /**
     * Both callers in this class leave hasPassesAvailable at false, so activePassesAvailable comes
     * out false for them whatever pass types the park has.
     */
    private suspend fun getStreetParkDetails(
        initialState: ActiveSessionUiState,
        onStreetParkId: Long,
        licensePlate: String,
        sessionId: Long? = null,
        hasPassesAvailable: Boolean = false,
        cachedSession: SessionTransactionModel?
    ) {
        // Digital services are read cache-first. They are combined with the park details, so a
        // state is built only after both flows have emitted at least once.
        val enrollmentInfoFlow = getDigitalServicesUseCase.execute(cacheMode = CacheMode.CACHE_FIRST_MODE)
        val onStreetParkDetailsFlow = getOnStreetParkByIdUseCase.execute(
            onStreetParkId = onStreetParkId,
            latitude = cachedSession?.parkingLocation?.coordinates?.latitude,
            longitude = cachedSession?.parkingLocation?.coordinates?.longitude,
            licensePlate = licensePlate,
            sessionId = sessionId
        )

        // onStart sets initialState before either flow is collected. catch turns any upstream
        // error into the Error state and completes the flow, so firstOrNull returns null with no
        // loaded state. After the first combined pair, firstOrNull stops collection, so later
        // emissions never refresh the state.
        enrollmentInfoFlow
            .combine(onStreetParkDetailsFlow) { enrollmentServiceInfo, onStreetParkDetails ->
                Pair(enrollmentServiceInfo, onStreetParkDetails)
            }
            .onStart { updateState(initialState) }
            .catch { throwable -> handleError(throwable) }
            .onEach { (enrollmentServiceInfo, onStreetParkDetails) ->
                val parkingServiceInfo = enrollmentServiceInfo.findProfilesAssociatedWith(DigitalServiceType.PARKING)
                // Picks the parking profile whose id equals the cached session's profileId. With
                // no cached session or no match, this is null.
                val selectedParkingProfile = parkingServiceInfo
                    ?.availableProfiles
                    .orEmpty()
                    .firstOrNull { profileInfo -> profileInfo.profileId == cachedSession?.profileId }
                // Whether the profile name is shown depends on the whole enrollment info having
                // several profiles, not only the parking ones.
                val hasMultipleParkingProfiles = enrollmentServiceInfo.hasMultipleProfiles()
                // Example: hasPassesAvailable true with passTypes [A] gives true. With a null or
                // empty list it gives false, even when hasPassesAvailable is true.
                val activePassesAvailable = hasPassesAvailable && !onStreetParkDetails.passTypes.isNullOrEmpty()

                updateState(
                    ActiveSessionUiState.SessionExtendDataLoaded(
                        selectedProfile = selectedParkingProfile,
                        shouldShowProfileName = hasMultipleParkingProfiles,
                        hasPassesAvailable = activePassesAvailable,
                        tariffs = onStreetParkDetails.tariffs.orEmpty(),
                        tariffInfoMessage = onStreetParkDetails.tariffInfo,
                        passTypes = onStreetParkDetails.passTypes.orEmpty(),
                        name = onStreetParkDetails.name,
                        zone = onStreetParkDetails.zone,
                        operator = onStreetParkDetails.operator,
                        infoMessage = onStreetParkDetails.onStreetParkInfo,
                        cachedSession = cachedSession
                    )
                )
            }
            .firstOrNull()
    }

    /**
     * The popup click is logged before anything else, even if termination later fails. Each
     * receipt the flow emits logs an end-parking conversion and sets SessionTerminated. An error
     * sets Error instead and sends no conversion.
     */
    fun terminatePark(sessionId: Long) {
        viewModelScope.launch {
            logTerminatePopupClick()
            terminateSessionUseCase
                .execute(
                    sessionId = sessionId,
                    receiverClass = ParkingNotificationsBroadcastReceiver::class.java
                )
                .onStart { updateState(ActiveSessionUiState.TerminatingSession) }
                .catch { throwable -> handleError(throwable) }
                .collect { sessionReceipt ->
                    logEndParking()
                    updateState(ActiveSessionUiState.SessionTerminated(sessionReceipt))
                }
        }
    }

    /**
     * The Error state keeps the raw throwable beside the mapped UI data. isRulesNotAllowedError
     * flags ExistingRulesNotAllowedException so the UI can handle that case separately.
     */
    internal fun handleError(throwable: Throwable) {
        val errorUiData = errorUiMapper.mapThrowable(throwable)
        updateState(
            state = ActiveSessionUiState.Error(
                throwable = throwable,
                errorData = errorUiData,
                isRulesNotAllowedError = throwable is ExistingRulesNotAllowedException
            )
        )
    }

    /**
     * totalTime is in milliseconds, as CountDownTimer expects. The existing timer for the same
     * session is cancelled first so that two timers never write the same map entry.
     */
    fun startTimer(
        sessionId: Long,
        totalTime: Long
    ) {
        sessionTimers[sessionId]?.cancel()

        sessionTimers[sessionId] = object : CountDownTimer(totalTime, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates. Example: 90,999 ms writes 90, then the next tick writes
                // about 89, counting down once per second.
                activeSessionRemainingTimeMap[sessionId] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            }
            override fun onFinish() {
                // A finished timer leaves 0 in the map, unlike clearTimer, which leaves null, so
                // the two outcomes can be told apart.
                activeSessionRemainingTimeMap[sessionId] = DEFAULT_VALUE
            }
        }.start()
    }

    /**
     * Passes progress straight to the formatter as a millisecond duration. displaySeconds chooses
     * whether the output includes seconds.
     */
    fun formatProgress(
        progress: Long,
        displaySeconds: Boolean
    ) = dateTimeFormatter.formatDurationInMsToTimeFormat(
        duration = progress,
        displayHourMinuteSecond = displaySeconds
    )

    /**
     * format is a date pattern applied to the date's epoch milliseconds.
     */
    fun parseToDateAndFormat(date: Date, format: String) = dateTimeFormatter.formatDate(
        date = date.time,
        format = format
    )

    /**
     * The "EEE" output is capitalized, cut to three characters and given a dot. Example: "mon"
     * becomes "Mon.", and "lun." becomes "Lun" and then "Lun.", so a locale's own dot is not
     * doubled.
     */
    fun formatShortWeekDay(date: Date) = dateTimeFormatter
        .formatDate(
            date = date.time,
            format = "EEE"
        )
        .capitalized()
        .take(3)
        .plus(".")

    /**
     * Cancels the timer and sets the entry to null, marking the session as cleared rather than
     * finished. The cancelled timer object stays in sessionTimers.
     */
    fun clearTimer(sessionId: Long) {
        sessionTimers[sessionId]?.cancel()
        activeSessionRemainingTimeMap[sessionId] = null
    }

    /**
     * Returns the state to Idle. Timers and remaining times are left as they are.
     */
    fun reset() {
        updateState(ActiveSessionUiState.Idle)
    }

    /**
     * Cancels every timer so that none keeps writing into the map after the ViewModel is gone.
     */
    override fun onCleared() {
        sessionTimers.values.forEach { it.cancel() }
        super.onCleared()
    }

    /**
     * Sends a plain named event. The public log methods pair it with a structured click event
     * where they have one.
     */
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Sends a named event and a CTA click. Here activeSection is the literal "PARKING", whereas
     * the other click logs use constants.
     */
    fun logLocateVehicleClick() {
        logEvent(analyticsMapper.locateVehicleClickEvent)
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Cta(
                actionName = ActionName.LOCATE,
                activeSection = "PARKING",
                label = analyticsMapper.locateVehicleLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * The extend click is reported with action EXTEND_FROM_PUSH_NOTIFICATION and the bottom-sheet
     * section, whichever way the extend was opened.
     */
    fun logExtendClick() {
        logEvent(analyticsMapper.extendClickEvent)
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Cta(
                actionName = ActionName.EXTEND_FROM_PUSH_NOTIFICATION,
                activeSection = ACTIVE_TRANSACTION_BOTTOM_SHEET,
                label = analyticsMapper.extendLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * Sends only the named event. The CTA click for terminating is sent later, from terminatePark
     * through logTerminatePopupClick.
     */
    fun logTerminateClick() {
        logEvent(analyticsMapper.terminateClickEvent)
    }

    /**
     * Private because terminatePark calls it at the start of its coroutine, before the terminate
     * request.
     */
    private fun logTerminatePopupClick() {
        logEvent(analyticsMapper.terminatePopupClickEvent)
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Cta(
                actionName = ActionName.TERMINATE,
                activeSection = POPUP_ALERT,
                label = analyticsMapper.terminateLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    fun logCancelPopupClick() {
        logEvent(analyticsMapper.cancelPopupClickEvent)
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Cta(
                actionName = ActionName.CANCEL,
                activeSection = POPUP_ALERT,
                label = analyticsMapper.cancelLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * In this class it runs only after a receipt arrives in terminatePark. It records an end
     * conversion for parking, with no click event.
     */
    internal fun logEndParking() {
        analyticsManager.sendConversionEvent(
            conversionEvent = ConversionEvent.End(
                type = ConversionType.PARKING,
                sectionName = SectionName.PARKING
            )
        )
    }

    companion object {
        /**
         * ONE_SECOND is the tick interval in milliseconds. DEFAULT_VALUE is what onFinish stores,
         * and the two strings name analytics sections.
         */
        private const val ONE_SECOND = 1000L
        private const val DEFAULT_VALUE = 0L
        private const val ACTIVE_TRANSACTION_BOTTOM_SHEET = "active_transaction_bottom_sheet"
        private const val POPUP_ALERT = "popup_alert"
    }
}
