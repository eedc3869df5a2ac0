/*
 * Drives the screen that shows one active electric charging service and lets the user end it. On
 * creation the view model reads its three required arguments. It then loads the cached digital
 * services together with the charging service for the activity step, and turns the first combined
 * result into a Data state holding the profile, the mapped service model and an optional running
 * chronometer. That state is exposed through a StateFlow that starts as Loading. terminateService
 * moves the state through Terminating to TerminateComplete, both the load and terminate paths send
 * failures through handleErrors, and analytics events are sent for the terminate and cancel
 * choices and for a finished termination.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfile
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServiceByIdUseCase
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.TerminateChargingServiceUseCase
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.exception.ActiveChargingServiceNotFoundException
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeActivityStepIdArgument
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeProfileIdArgument
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeTerminateConfirmationArgument
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.state.ActiveServiceStatusUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ActiveServiceStatusAnalyticsEventMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keys under which the consumed navigation arguments are kept in the SavedStateHandle; they must
 * stay distinct and unchanged, or a recreated view model would find nothing under them and fail
 * its checkNotNull.
 */
private const val CONFIRM_TERMINATE_KEY = "active_service_status_confirm_terminate"
private const val ACTIVITY_STEP_ID_KEY = "active_service_status_activity_step_id"
private const val PROFILE_ID_KEY = "active_service_status_profile_id"

internal class ActiveServiceStatusViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getActiveChargingServiceByIdUseCase: GetActiveChargingServiceByIdUseCase,
    private val terminateChargingServiceUseCase: TerminateChargingServiceUseCase,
    private val activeServiceUiMapper: ActiveServiceUiMapper,
    private val analyticsMapper: ActiveServiceStatusAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The three navigation arguments are required. checkNotNull throws IllegalStateException
     * during construction if any is absent. Each is removed from the navigation arguments as it is
     * read and kept under its own key, so a restored screen reads it from there.
     */
    private val confirmTerminate: Boolean = checkNotNull(
        savedStateHandle.removeTerminateConfirmationArgument()
            ?.also { savedStateHandle[CONFIRM_TERMINATE_KEY] = it }
            ?: savedStateHandle[CONFIRM_TERMINATE_KEY]
    )
    /**
     * Identifies the charging service to load and is passed, together with profileId, to the
     * terminate call.
     */
    private val activityStepId: String = checkNotNull(
        savedStateHandle.removeActivityStepIdArgument()
            ?.also { savedStateHandle[ACTIVITY_STEP_ID_KEY] = it }
            ?: savedStateHandle[ACTIVITY_STEP_ID_KEY]
    )
    /**
     * Only the terminate call uses this argument; loading matches the profile through the
     * profileId carried by the loaded service instead.
     */
    private val profileId: String = checkNotNull(
        savedStateHandle.removeProfileIdArgument()
            ?.also { savedStateHandle[PROFILE_ID_KEY] = it }
            ?: savedStateHandle[PROFILE_ID_KEY]
    )

    /**
     * Backing state; it stays Loading until the load produces Data or one of the error states.
     */
    private val _activeServiceStatusUiState =
        MutableStateFlow<ActiveServiceStatusUiState>(ActiveServiceStatusUiState.Loading)
    /**
     * Read-only view for the UI; every change goes through updateState.
     */
    val activeServiceUiState: StateFlow<ActiveServiceStatusUiState>
        get() = _activeServiceStatusUiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is built, so the UI does not have to trigger
        // it.
        loadSelectedActiveChargingService()
    }

    /**
     * Reads both flows and combines them so the profile lookup can use the profileId that the
     * loaded service carries.
     */
    private fun loadSelectedActiveChargingService() {
        viewModelScope.launch(mainDispatcher) {
            // The services are requested with CACHE_ONLY_MODE, while the charging service is
            // looked up by the step id from the arguments.
            val servicesFlow = getDigitalServicesUseCase.execute(CacheMode.CACHE_ONLY_MODE)
            val selectedActiveChargingServiceFlow =
                getActiveChargingServiceByIdUseCase.execute(activityStepId)
            // combine emits only once both flows have emitted. The catch below sits above onEach,
            // so it handles failures from the sources and the combine step; when it does, nothing
            // reaches onEach, firstOrNull returns null and the error state stays in place.
            combine(
                servicesFlow, selectedActiveChargingServiceFlow
            ) { digitalServices, selectedActiveChargingService ->
                Triple(
                    digitalServices.findProfile(
                        DigitalServiceType.ELECTRIC,
                        profileId = selectedActiveChargingService.profileId
                    ),
                    digitalServices.hasMultipleProfiles(),
                    selectedActiveChargingService
                )
            }
                .catch { handleErrors(it) }
                .onEach { (selectedProfile, useMultipleProfiles, activeChargingService) ->
                    val uiModel = activeServiceUiMapper.map(activeChargingService)
                    // With no start date the chronometer is null and the Data state carries no
                    // timer; otherwise a Chronometer is built from that date and started at once.
                    val startDate = activeChargingService.startDate
                    val chronometer = startDate?.let {
                        Chronometer(
                            id = selectedProfile?.profileId + activeChargingService.id,
                            startDate = it,
                        ).start()
                    }

                    // confirmTerminate passes the argument value through unchanged, and
                    // showProfile is true only when hasMultipleProfiles reports more than one
                    // profile.
                    updateState(
                        ActiveServiceStatusUiState.Data(
                            profile = selectedProfile,
                            showProfile = useMultipleProfiles,
                            service = uiModel,
                            confirmTerminate = confirmTerminate,
                            chronometer = chronometer
                        )
                    )
                    // Only the first combined emission is handled
                }.firstOrNull()
        }
    }

    /**
     * Called by the UI to end the service; the click is logged before the request is made, so it
     * is recorded even when termination fails.
     */
    fun terminateService() {
        viewModelScope.launch {
            logTerminateChargingClick()
            // onStart switches to Terminating before the request flow starts. catch maps a failure
            // to an error state. Each value the flow emits logs a charge conversion and switches
            // to TerminateComplete with the step id.
            terminateChargingServiceUseCase.execute(activityStepId, profileId)
                .onStart { updateState(ActiveServiceStatusUiState.Terminating) }
                .catch { handleErrors(it) }
                .collect {
                    logTerminatedService()
                    updateState(
                        ActiveServiceStatusUiState.TerminateComplete(
                            activityStepId = activityStepId
                        )
                    )
                }
        }
    }

    /**
     * Maps a failure to a state for both the load and terminate flows:
     * ActiveChargingServiceNotFoundException gives ErrorLoadingService, and anything else, for
     * example an IOException, gives GenericError.
     */
    private fun handleErrors(error: Throwable) {
        when (error) {
            is ActiveChargingServiceNotFoundException -> {
                updateState(ActiveServiceStatusUiState.ErrorLoadingService)
            }

            else -> {
                updateState(ActiveServiceStatusUiState.GenericError)
            }
        }
    }

    /**
     * Replaces the state outright whatever it held before; the lambda ignores the previous value.
     */
    private fun updateState(state: ActiveServiceStatusUiState) {
        this._activeServiceStatusUiState.update { state }
    }

    /**
     * Sends a plain string event built by analyticsMapper.
     */
    private fun logEvent(event: String) {
        analyticsManager.sendEvent(event)
    }

    /**
     * Sent only after the terminate flow emits, marking the end of a charge conversion in the
     * electric section.
     */
    private fun logTerminatedService() {
        analyticsManager.sendConversionEvent(
            ConversionEvent.End(
                type = ConversionType.CHARGE,
                sectionName = SectionName.ELECTRIC,
            )
        )
    }

    /**
     * Called when the user backs out of the terminate popup; it sends the mapper's string event
     * and also a CTA click with the CANCEL action and the cancel label.
     */
    fun logCancelTerminateChargingClick() {
        logEvent(
            analyticsMapper.getCancelTerminateChargingClickEvent()
        )
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.CANCEL,
                activeSection = ANALYTICS_POPUP_ALERT,
                label = analyticsMapper.getCancelLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Mirrors the cancel logging with the TERMINATE action and the terminate label;
     * terminateService calls it before the request.
     */
    private fun logTerminateChargingClick() {
        logEvent(
            analyticsMapper.getTerminateChargingClickEvent()
        )
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.TERMINATE,
                activeSection = ANALYTICS_POPUP_ALERT,
                label = analyticsMapper.getTerminateLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    companion object {
        /**
         * Section name shared by both popup CTA click events.
         */
        private const val ANALYTICS_POPUP_ALERT = "popup_alert"
    }
}
