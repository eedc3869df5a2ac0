/*
 * Decides once, at creation, whether to show the parking helper walkthrough or go straight to a
 * completed state, by combining parking helper eligibility with stored walkthrough preferences.
 * Both that check and setComplete end in updateCompleteState, which gathers the route arguments
 * from the SavedStateHandle into a Complete state and logs push notification analytics when the
 * route source calls for it. All state passes through one MutableStateFlow that is exposed
 * read-only to the UI. Each flow chain ends in firstOrNull, so only its first emission is handled
 * and collection is then cancelled.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.GetWalkthroughStatusUseCase
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.SetWalkthroughCompletedUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeHasPassesAvailableArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeLatitudeArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeLocationIdArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeLongitudeArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeOnStreetIdArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeParkingHelperFilterOnCloseArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeRoutePathArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeRouteSourceArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeTransactionIdArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeZoneNameArgument
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeZoomArgument
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.PushNotificationsAnalyticsEventMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WalkthroughViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getParkingHelperEligibilityUseCase: GetParkingHelperEligibilityUseCase,
    private val getWalkthroughStatusUseCase: GetWalkthroughStatusUseCase,
    private val setWalkthroughCompletedUseCase: SetWalkthroughCompletedUseCase,
    private val analyticsMapper: PushNotificationsAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Starts as Initializing and is replaced by Data or Complete once the first combined emission
     * arrives.
     */
    private val _walkthroughUiState = MutableStateFlow<WalkthroughUiState>(WalkthroughUiState.Initializing)
    val walkthroughUiState = _walkthroughUiState.asStateFlow()
    /**
     * setComplete uses this to build its updating and error states from whatever state is current
     * at that moment.
     */
    private val currentState: WalkthroughUiState
        get() = _walkthroughUiState.value

    init {
        // Runs on construction, so the UI only needs to observe the state flow and never has to
        // start the check itself.
        validateWalkthrough()
    }

    private fun updateState(state: WalkthroughUiState) {
        _walkthroughUiState.update { state }
    }

    private fun validateWalkthrough() {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value. Any failure in the status
            // flow becomes a null emission, so a failed preferences read still leads to a Data
            // state instead of stopping the pair.
            getParkingHelperEligibilityUseCase
                .execute()
                .combine(
                    getWalkthroughStatusUseCase
                        .execute()
                        .catch { emit(null) }
                ) { eligibility, preferences ->
                    eligibility to preferences
                }
                .onEach { (eligibility, preferences) ->
                    if (preferences == null) {
                        // With no preferences available, eligibility alone decides: an eligible
                        // user sees the helper walkthrough, an ineligible one gets the plain
                        // walkthrough.
                        updateState(WalkthroughUiState.Data(shouldDisplayParkingHelperWalkthrough = eligibility.isEligible()))
                        return@onEach
                    }

                    // A user who is eligible but has isParkingBuddyCompleted false still sees the
                    // helper walkthrough, even after the main walkthrough is marked completed.
                    val isWalkthroughVisible =
                        eligibility.isEligible() && !preferences.isParkingBuddyCompleted

                    // Worked cases: isCompleted false gives Data with the computed visibility.
                    // isCompleted true with eligible true and buddy false gives Data(true).
                    // isCompleted true with eligible false goes to Complete.
                    if (!preferences.isCompleted || isWalkthroughVisible) {
                        updateState(WalkthroughUiState.Data(shouldDisplayParkingHelperWalkthrough = isWalkthroughVisible))
                    } else {
                        updateCompleteState()
                    }
                }
                .firstOrNull()
        }
    }

    /**
     * The eligibility flag is stored as isParkingBuddyCompleted, so an eligible user who finishes
     * here makes isWalkthroughVisible false on the next check.
     */
    internal fun setComplete(isParkingHelperEligible: Boolean) {
        viewModelScope.launch {
            setWalkthroughCompletedUseCase
                .execute(
                    isCompleted = true,
                    isParkingBuddyCompleted = isParkingHelperEligible
                )
                .catch {
                    // When the save fails, onEach never runs for that emission, so the state stays
                    // on the error value and does not reach Complete.
                    updateState(currentState.setErrorUpdating())
                }
                .onStart {
                    // Runs before the save flow is collected, so the UI can show progress while
                    // the preference is written.
                    updateState(currentState.setUpdatingPreference())
                }
                .onEach {
                    // The first successful emission completes the flow, and firstOrNull stops
                    // collection right after it.
                    updateCompleteState()
                }
                .firstOrNull()
        }
    }

    private fun updateCompleteState() {

        // Path and source are read first because the analytics decision needs them before the
        // Complete state is built.
        val path = savedStateHandle.removeRoutePathArgument()
        val source = savedStateHandle.removeRouteSourceArgument()

        // Only this exact source value triggers push analytics. Any other source, including null,
        // builds the state without logging.
        if (source == "source_push") {
            logPushNotificationOccurrence(path)
        }

        updateState(
            WalkthroughUiState.Complete(
                routePath = path,
                locationId = savedStateHandle.removeLocationIdArgument(),
                onStreetId = savedStateHandle.removeOnStreetIdArgument(),
                latitude = savedStateHandle.removeLatitudeArgument(),
                longitude = savedStateHandle.removeLongitudeArgument(),
                zoom = savedStateHandle.removeZoomArgument(),
                clearParkingHelperFilterOnClose = savedStateHandle.removeParkingHelperFilterOnCloseArgument(),
                hasPassesAvailable = savedStateHandle.removeHasPassesAvailableArgument(),
                zoneName = savedStateHandle.removeZoneNameArgument(),
                transactionId = savedStateHandle.removeTransactionIdArgument()
            )
        )
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Always sends the occurrence event and the open click. A path of "extend" adds two more, so
     * an extend push sends four events in total.
     */
    private fun logPushNotificationOccurrence(path: String?) {

        logEvent(analyticsMapper.pushNotificationOccurrenceEvent)

        val clickEventOpen = ClickEvent.Action(
            actionName = ActionName.OPEN_FROM_PUSH_NOTIFICATION,
            sectionName = SectionName.PARKING,
            pageName = PageName.MAP_SCREEN,
            itemName = "OPEN_FROM_PUSH_NOTIFICATION",
            itemValue = "OPEN_FROM_PUSH_NOTIFICATION",
            clickLabel = ""
        )
        analyticsManager.sendClickEvent(clickEventOpen)

        if (path == "extend") {
            logEvent(analyticsMapper.extendParkingThroughPushClickEvent)

            val clickEventExtend = ClickEvent.Action(
                actionName = ActionName.EXTEND_FROM_PUSH_NOTIFICATION,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = "EXTEND_FROM_PUSH_NOTIFICATION",
                itemValue = "EXTEND_FROM_PUSH_NOTIFICATION",
                clickLabel = ""
            )
            analyticsManager.sendClickEvent(clickEventExtend)
        }
    }
}
