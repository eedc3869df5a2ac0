/*
 * Drives the station instructions screen through one StateFlow of StationInstructionsUiState,
 * which every change goes through updateState to reach. On creation it logs a screen view, starts
 * observing activity step updates, and loads the chosen pin card service and electric profiles
 * into a Data state with a 60-second start countdown. startCharging activates the service for the
 * selected profile, stores the returned activity id that the observer filters on, and starts a
 * 90-second ticker bounding the wait. ACTIVE leads to a remote check of active services that
 * yields Complete, while errors, ABORTED and either ticker running out yield specific error
 * states.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.ticker.Ticker
import com.dorsafen.commons.core.presentation.ticker.TimeDisplayFormat
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.getLastUsedOrNull
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.ActivateChargingServiceUseCase
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.GetCachedChargingStationUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingNotStartedException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationPaymentException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationUnavailableException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ProfilePaymentException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECService
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.MapAnalyticsEventMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.StationInstructionsUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.TimeoutErrorType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.clearErrorDialog
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.selectedProfile
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.service
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.isCountdownFinished
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.setInitializingService
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.setSelectedProfile
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.showErrorDialog
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.updateCountdown
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Seconds the user has to start charging: it seeds the countdown of the Data state and is turned
 * into milliseconds for the start ticker.
 */
internal const val START_SERVICE_COUNT_DOWN_TIME = 60L
/**
 * Seconds the started activity has to report ACTIVE or ABORTED before the screen shows a CHARGING
 * timeout.
 */
private const val ACTIVITY_UPDATE_COUNT_DOWN_TIME = 90L

private const val PIN_CARD_ARGUMENT: String = "pinCardId"
private const val OFFER_ID_ARGUMENT: String = "offerId"
private const val GROUP_ARGUMENT: String = "group"

/**
 * Needs a card matching both ids; first throws NoSuchElementException when none matches or cards
 * is null, and inside loadSelectedService that lands in its catch, where handleErrors only logs it
 * and a None state becomes ErrorUnavailable.
 */
private fun ECPinCard.getById(pinCardId: String, offerId: String): ECCard {
    return cards.orEmpty().first { it.cardId == pinCardId && it.offerId == offerId }
}

@HiltViewModel
internal class StationInstructionsViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getCachedChargingStationUseCase: GetCachedChargingStationUseCase,
    private val activateChargingServiceUseCase: ActivateChargingServiceUseCase,
    private val getActivityUpdatesUseCase: GetActivityUpdatesUseCase,
    private val getActiveChargingServiceUseCase: GetActiveChargingServicesUseCase,
    private val pinCardUiMapper: PinCardUiMapper,
    private val analyticsMapper: MapAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Starts as None, and that value doubles as the marker that loading has not produced any state
     * yet.
     */
    private val _stationInstructionsUiState =
        MutableStateFlow<StationInstructionsUiState>(StationInstructionsUiState.None)

    /**
     * Read fresh on every access, so code that checks and then updates should copy it to a local
     * first, as handleErrors does.
     */
    private val currentState get() = _stationInstructionsUiState.value

    val stationInstructionsUiState = _stationInstructionsUiState.asStateFlow()

    /**
     * Navigation arguments read at construction; checkNotNull throws IllegalStateException if any
     * key is absent, so the view model cannot be built without them.
     */
    private val pinCardId: String = checkNotNull(savedStateHandle["pinCardId"])
    private val group: String = checkNotNull(savedStateHandle["group"])
    private val offerId: String = checkNotNull(savedStateHandle["offerId"])

    /**
     * Both tickers are created lazily: the start ticker after the Data state is set, the activity
     * ticker only after activation emits, so onCleared checks isInitialized first.
     */
    private lateinit var activityUpdatesTicker: Ticker
    private lateinit var initialCountdownTicker: Ticker

    /**
     * Set from the activation result; the status observer drops every update until this is
     * initialized and then keeps only updates for this id.
     */
    private lateinit var currentActivityId: String
    /**
     * Assigned only when an electric profile group exists; loadActiveServices passes it to the
     * remote query.
     */
    private lateinit var availableProfilesIds: List<String>

    /**
     * Stays null until startCharging launches, and the start ticker's finish handler treats null
     * as never started.
     */
    private var startChargingJob: Job? = null

    /**
     * Observation is registered before loading, so updates for an activity started from this
     * screen can be filtered as soon as currentActivityId is set.
     */
    init {
        logAccessScreen()
        registerStatusObserver()
        loadSelectedService()
    }

    /**
     * Maps status updates for the current activity into states: INIT and PENDING_ACTIVE keep None,
     * ABORTED and ACTIVE both stop the 90-second ticker, and other statuses are only logged.
     */
    private fun registerStatusObserver() {
        viewModelScope.launch {
            getActivityUpdatesUseCase.execute()
                .filter {
                    ::currentActivityId.isInitialized && it.activityStepId == currentActivityId
                }
                .catch {
                    // A failure in the update stream is logged only; the flow then ends, so no
                    // later status reaches this screen.
                    Timber.tag(javaClass.simpleName).e(it)
                }
                .collect {
                    when (it.status) {
                        // Keep waiting for the active/aborted status
                        LBActivityStepStatus.INIT,
                        LBActivityStepStatus.PENDING_ACTIVE,
                        -> updateState(StationInstructionsUiState.None)

                        LBActivityStepStatus.ABORTED -> {
                            Timber.tag(javaClass.simpleName).w("aborted")
                            activityUpdatesTicker.stop()
                            updateState(StationInstructionsUiState.ErrorTimeout(TimeoutErrorType.STATION))
                        }

                        LBActivityStepStatus.ACTIVE -> {
                            Timber.tag(javaClass.simpleName).w("active")
                            activityUpdatesTicker.stop()
                            loadActiveServices()
                        }
                        else -> Timber.tag(javaClass.simpleName).d("Current status: ${it.status.name}")
                    }
                }
        }
    }

    /**
     * Confirms an ACTIVE activity by fetching active services remotely for the stored profile ids
     * and looking for one whose id equals the activity id. For example, with activity a1 and a
     * result holding service a1 with profile p2, the state becomes Complete(a1, p2).
     */
    private fun loadActiveServices() {
        viewModelScope.launch {
            getActiveChargingServiceUseCase.execute(availableProfilesIds, CacheMode.REMOTE_SYNC_MODE)
                .catch {
                    // Any failure of the remote fetch is shown as a failed start, not a timeout.
                    updateState(StationInstructionsUiState.ErrorOnStartCharging)
                }.collect {
                    val activeService = it.find { service ->
                        service.id == currentActivityId
                    }?.let { service ->
                        StationInstructionsUiState.Complete(
                            activityStepId = currentActivityId,
                            profileId = service.profileId
                        )
                    }

                    if (activeService != null) {
                        updateState(activeService)
                    } else {
                        // No active service matches the current activity, so it is treated as an error.
                        updateState(StationInstructionsUiState.ErrorOnStartCharging)
                    }
                }
        }
    }

    /**
     * Combines cached digital services with the cached station, so each new emission from either
     * source rebuilds the Data state and starts a new start countdown. A missing service for the
     * group gives ErrorUnavailable.
     */
    private fun loadSelectedService() {
        viewModelScope.launch(mainDispatcher) {
            combine(
                getDigitalServicesUseCase.execute(CacheMode.CACHE_ONLY_MODE),
                getCachedChargingStationUseCase.execute()
            ) { digitalServices, chargeStation ->
                digitalServices to chargeStation.getById(pinCardId, offerId)
            }.catch {
                // Upstream failures go through the same mapping as activation errors. One that
                // leaves no state shows the station as unavailable.
                handleErrors(it)
                // Only replaces None, so an error state already set by handleErrors is kept.
                if (currentState is StationInstructionsUiState.None) {
                    updateState(StationInstructionsUiState.ErrorUnavailable)
                }
            }.collect { (digitalServices, chargeStation) ->
                chargeStation.getService(group)?.let { ecService ->
                    val serviceUiModels = pinCardUiMapper.mapService(
                        service = ecService,
                        locationId = chargeStation.location.locationId,
                        locationCode = chargeStation.location.code,
                        operatorId = chargeStation.operator.id
                    )

                    // Create ui elements
                    var availableProfiles: List<AvailableProfileModel> = emptyList()
                    // Whether the selector can be used depends on the user's digital services as a
                    // whole, not on the electric list alone.
                    val canChangeElectricProfile = digitalServices.hasMultipleProfiles()
                    val isNewProfileRequired: Boolean
                    val showErrorDialog:  Boolean
                    // Profile choice, traced: one electric profile is selected with no selector
                    // and no dialog; three profiles with one last used select that one and show
                    // the selector; three with none last used select nothing, show the selector
                    // and the error dialog; a missing group or empty list selects nothing.
                    val electricProfilesAvailable = digitalServices.findProfilesAssociatedWith(DigitalServiceType.ELECTRIC)
                    val selectedProfile = if (electricProfilesAvailable != null) {
                        availableProfiles = electricProfilesAvailable.availableProfiles ?: emptyList()
                        // Profile ids kept for the later active-service lookup after charging
                        // starts.
                        availableProfilesIds = availableProfiles.map(AvailableProfileModel::profileId)
                        if (availableProfiles.isNotEmpty()) {
                            isNewProfileRequired = !availableProfiles.isSingle()
                            showErrorDialog =
                                isNewProfileRequired && availableProfiles.getLastUsedOrNull() == null

                            if (isNewProfileRequired) {
                                availableProfiles.getLastUsedOrNull()
                            } else {
                                availableProfiles.first()
                            }
                        } else {
                            isNewProfileRequired = false
                            showErrorDialog = false
                            null
                        }
                    } else {
                        isNewProfileRequired = false
                        showErrorDialog = false
                        null
                    }

                    // Only the first mapped service model is shown, and the countdown is reset to
                    // its full length on every rebuild.
                    updateState(
                        StationInstructionsUiState.Data(
                            service = serviceUiModels.first(),
                            profiles = availableProfiles,
                            selectedProfile = selectedProfile,
                            enableSelector = canChangeElectricProfile,
                            showSelector = isNewProfileRequired,
                            showErrorDialog = showErrorDialog,
                            countdown = START_SERVICE_COUNT_DOWN_TIME,
                        )
                    )

                    // The countdown starts only after the Data state is set, so tick updates apply
                    // to that state. Its timer needs the main looper, and the injected dispatcher is the IO one.
                    withContext(Dispatchers.Main) { startServiceStartTicker() }
                } ?: updateState(StationInstructionsUiState.ErrorUnavailable)
            }
        }
    }

    /**
     * Builds the new state through the state's own setSelectedProfile extension and publishes it.
     */
    fun setSelectedProfile(id: String) {
        val state = currentState.setSelectedProfile(id)
        updateState(state)
    }

    /**
     * Does nothing when no profile is selected. Otherwise it activates charging with that profile,
     * the current service's location and info and the screen's offer id, keeping the job for the
     * start ticker's timeout check.
     */
    fun startCharging() {
        currentState.selectedProfile?.let {
            startChargingJob = viewModelScope.launch(mainDispatcher) {
                activateChargingServiceUseCase.execute(
                    it,
                    currentState.service.locationId,
                    offerId,
                    currentState.service.info
                )
                    .onStart {
                        // Switches to the initializing state before the activation request runs.
                        updateState(currentState.setInitializingService())
                    }
                    .catch {
                        handleErrors(it)
                    }
                    .collect {
                        // Stopping the start ticker first keeps its finish handler from raising a
                        // station timeout once activation has answered; the id is stored before
                        // the activity ticker starts.
                        initialCountdownTicker.stop()
                        currentActivityId = it.id
                        withContext(Dispatchers.Main) { startActivityUpdatesTicker() }
                    }
            }
        }
    }

    /**
     * Maps known exceptions to screen states: payment failure is logged to analytics and shown as
     * a payment error, profile payment failure shows a dialog while the countdown runs, and
     * unavailable or not-started stations show as unavailable. Anything else is only logged.
     */
    private fun handleErrors(throwable: Throwable) {
        when (throwable) {
            is ChargingStationPaymentException -> {
                logPaymentError()
                updateState(StationInstructionsUiState.ErrorPayment)
            }

            is ProfilePaymentException -> {
                // Copied once so the countdown check and the dialog update use the same state.
                val currentState = currentState

                // Once the countdown has finished, a profile payment failure ends in a station
                // timeout instead of a dialog the user can still act on.
                if (!currentState.isCountdownFinished) {
                    updateState(currentState.showErrorDialog())
                } else {
                    updateState(StationInstructionsUiState.ErrorTimeout(TimeoutErrorType.STATION))
                }
            }

            is ChargingStationUnavailableException,
            is ChargingNotStartedException,
            -> updateState(StationInstructionsUiState.ErrorUnavailable)

            else -> Timber.tag(javaClass.simpleName).w(throwable)
        }
    }

    /**
     * Publishes the current state with its error dialog removed, through the state's own
     * clearErrorDialog extension.
     */
    fun clearErrorDialog() {
        updateState(currentState.clearErrorDialog())
    }

    /**
     * Each tick writes the remaining value into the state; when the time runs out it sets the
     * countdown to 0 and marks it finished, which later changes how handleErrors treats profile
     * payment failures.
     */
    private fun startServiceStartTicker() {
        initialCountdownTicker =
            Ticker(
                time = TimeUnit.SECONDS.toMillis(START_SERVICE_COUNT_DOWN_TIME),
                displayFormat = TimeDisplayFormat.SECOND,
                onTick = {
                    updateState(currentState.updateCountdown(it.toLong()))
                },
                onTickFinished = {
                    updateState(currentState.updateCountdown(0, true))
                    // Only a started charging job that is no longer running ends in a timeout
                    if (startChargingJob?.isActive == false) {
                        // A null job is not equal to false, so if charging was never started only
                        // the countdown flag changes; a job still running is left to settle
                        // through its own result.
                        updateState(StationInstructionsUiState.ErrorTimeout(TimeoutErrorType.STATION))
                    }
                }
            ).apply { start() }
    }

    /**
     * Bounds the wait for the activity's final status; ticks are ignored, and unless ABORTED or
     * ACTIVE stops it first, the end gives a CHARGING timeout.
     */
    private fun startActivityUpdatesTicker() {
        activityUpdatesTicker = Ticker(
            time = TimeUnit.SECONDS.toMillis(ACTIVITY_UPDATE_COUNT_DOWN_TIME),
            displayFormat = TimeDisplayFormat.SECOND,
            onTick = {
                // We don't really care about the update
            },
            onTickFinished = {
                updateState(StationInstructionsUiState.ErrorTimeout(TimeoutErrorType.CHARGING))
            }
        ).apply { start() }
    }

    override fun onCleared() {
        // Either ticker may never have been created, for example when the screen closes before
        // loading completes or before charging starts.
        if (::initialCountdownTicker.isInitialized) initialCountdownTicker.stop()
        if (::activityUpdatesTicker.isInitialized) activityUpdatesTicker.stop()
        super.onCleared()
    }

    /**
     * Replaces the state outright whatever it was before, so the last caller wins.
     */
    private fun updateState(state: StationInstructionsUiState) {
        _stationInstructionsUiState.update {
            state
        }
    }

    /**
     * First service of the card whose group matches, or null when services is null or none match.
     */
    private fun ECCard.getService(group: String): ECService? =
        services?.find { it.group == group }

    /**
     * Sent once from init, labelled with the instructions header text from the analytics mapper.
     */
    private fun logAccessScreen() {
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = ANALYTICS_STATION_INSTRUCTIONS,
                selectLabel = analyticsMapper.getInstructionsHeaderLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Sends a close click event for the station instructions page with an empty item value.
     */
    fun logCloseScreen() {
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.CLOSE,
                pageName = PageName.STATION_INSTRUCTIONS,
                sectionName = SectionName.ELECTRIC,
                itemName = ANALYTICS_CLOSE_ITEM_VALUE,
                itemValue = "",
                clickLabel = ANALYTICS_CLOSE_CLICK_LABEL
            )
        )
    }

    /**
     * Called only from the ChargingStationPaymentException branch of handleErrors, reporting the
     * error section with the start-charging label.
     */
    private fun logPaymentError() {
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.OPEN,
                activeSection = ANALYTICS_STATION_INSTRUCTIONS_ERROR,
                label = analyticsMapper.getStartChargingLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Fixed analytics names and labels used by the three logging methods.
     */
    companion object {
        private const val ANALYTICS_STATION_INSTRUCTIONS = "station_instructions"
        private const val ANALYTICS_STATION_INSTRUCTIONS_ERROR = "station_instructions_error"
        private const val ANALYTICS_CLOSE_CLICK_LABEL = "X"
        private const val ANALYTICS_CLOSE_ITEM_VALUE = "close_button"
    }
}
