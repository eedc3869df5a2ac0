/*
 * Holds the UI state for one modality's detail screen, keyed by the "modalityId" argument read
 * from saved state. All screen state sits in a single state flow, and every transition is built
 * from the current value and written back through updateState. Loading the detail starts as soon
 * as the object is created. A complementary-service toggle sets loading, runs the activation or
 * deactivation flow and, on success, reloads the detail. The remaining public methods check
 * subscription status or only send analytics events.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.LinkType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceActivationRequiredException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceAvailableException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceReActivationRequiredException
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalityDetailUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitySubscriptionInfoUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ActivateComplementaryServiceUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.DeactivateComplementaryServiceUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.ModalitiesAnalyticsEventMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ModalityDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getModalityDetailUseCase: GetModalityDetailUseCase,
    internal val getUserTypeUseCase: GetUserTypeUseCase,
    private val activateComplementaryServiceUseCase: ActivateComplementaryServiceUseCase,
    private val deactivateComplementaryServiceUseCase: DeactivateComplementaryServiceUseCase,
    private val getModalitySubscriptionInfoUseCase: GetModalitySubscriptionInfoUseCase,
    private val analyticsEventMapper: ModalitiesAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Starts as an empty Data state, so the screen has a value to render before the first load
     * emits.
     */
    private val _modalityDetailUiStateFlow: MutableStateFlow<ModalityDetailUiState> = MutableStateFlow(
        ModalityDetailUiState.Data()
    )

    val modalityDetailUiStateFlow: StateFlow<ModalityDetailUiState> =
        _modalityDetailUiStateFlow

    /**
     * If the "modalityId" argument is missing, construction fails with an IllegalStateException
     * instead of loading with a null id.
     */
    private val modalityId: String = checkNotNull(savedStateHandle["modalityId"])

    init {
        loadModalityDetail()
    }

    internal fun updateState(state: ModalityDetailUiState) {
        // The lambda ignores the previous value, so this just stores whatever the caller already
        // derived from currentState.
        _modalityDetailUiStateFlow.update { state }
    }

    internal val currentState: ModalityDetailUiState
        get() = _modalityDetailUiStateFlow.value

    /**
     * isDeactivate only feeds showSnackBar; toggleComplementaryService passes true after a
     * deactivation, and the load started from init uses the default false.
     */
    internal fun loadModalityDetail(isDeactivate: Boolean = false) {
        viewModelScope.launch {
            // Every emission replaces the modality data, and the user type fetched for it is the
            // first value of that flow or null if it emits nothing. Collection lasts until the
            // flow completes or the view model's scope is cancelled.
            getModalityDetailUseCase.execute(modalityId)
                .catch { e ->
                    Timber.e(e)
                    // Only failures upstream of catch end up here; an exception thrown inside the
                    // collect block below is not handled by this operator.
                    updateState(currentState.setInitializingError())
                }
                .collect { model ->
                    updateState(
                        currentState.setModalityData(
                            modalityData = model,
                            showSnackBar = isDeactivate,
                            userType = getUserTypeUseCase.execute().firstOrNull()
                        )
                    )
                }
        }
    }

    fun toggleComplementaryService(
        serviceName: String,
        serviceId: String,
        isActivate: Boolean
    ) {
        viewModelScope.launch {
            // The analytics events go out before the request starts, so a click is recorded even
            // when the request later fails.
            logServiceToggle(isActivate, serviceName)
            // Which flow runs depends only on isActivate; the same serviceId is passed to either
            // use case.
            val useCase = if (isActivate) {
                activateComplementaryServiceUseCase.execute(serviceId)
            } else {
                deactivateComplementaryServiceUseCase.execute(serviceId)
            }
            useCase
                .onStart {
                    // Loading is set when collection begins, before the activation or deactivation
                    // request emits anything.
                    updateState(currentState.setLoading())
                }
                .catch { e ->
                    Timber.e(e)
                    // After a failure the state moves to error, and the detail is not reloaded.
                    updateState(currentState.setError())
                }
                .collect {
                    // Each emission starts a fresh load in its own coroutine. For example,
                    // isActivate false calls loadModalityDetail(true), so the reloaded data comes
                    // with the snackbar flag set.
                    loadModalityDetail(!isActivate)
                }
        }
    }

    fun checkServiceStatus(serviceTypeId: Int) {
        viewModelScope.launch {
            // Here catch sits upstream of onStart, so it handles failures from the subscription
            // flow but not exceptions thrown by the onStart action.
            getModalitySubscriptionInfoUseCase.execute(serviceTypeId)
                .catch { e ->
                    // Subscription state exceptions are no failure: they only end the loading
                    when (e) {
                        is ServiceAvailableException,
                        is ServiceReActivationRequiredException,
                        is ServiceActivationRequiredException -> updateState(currentState.setLoading(false))
                        else -> {
                            Timber.e(e)
                            updateState(currentState.setError())
                        }
                    }
                }
                .onStart {
                    updateState(currentState.setLoading())
                }
                .collect {
                    // The emitted subscription info is ignored; a successful emission only clears
                    // the loading flag.
                    updateState(currentState.setLoading(false))
                }
        }
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Sends two events: the mapper's named manage-click event, and a link click carrying the given
     * title and endpoint.
     */
    fun logManageTalreZoClick(title: String, endpoint: String) {
        logEvent(
            analyticsEventMapper.getManageTalreZoClickEvent()
        )
        analyticsManager.sendClickEvent(
            ClickEvent.Link(
                linkType = LinkType.MANAGE_MODALITY_IN,
                linkLabel = title,
                linkUrl = endpoint,
                sectionName = SectionName.TAB_ACCOUNT
            )
        )
    }

    private fun logServiceToggle(activate: Boolean, serviceName: String) {
        logEvent(
            analyticsEventMapper.getServiceToggleClickEvent(
                activate = activate,
                serviceName = serviceName
            )
        )

        // itemValue comes from the mapper's status for the new switch position, while itemName is
        // the fixed "switch" label.
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.UPDATE_STATUS,
                sectionName = SectionName.TAB_ACCOUNT,
                pageName = PageName.MODALITIES,
                clickLabel = serviceName,
                itemValue = analyticsEventMapper.getSwitchStatus(activate),
                itemName = ANALYTICS_SWITCH_LABEL
            )
        )
    }

    /**
     * Sends only the mapper's named event, with no separate click event.
     */
    fun logJoinTalreZoMobilityClickEvent() {
        logEvent(analyticsEventMapper.getJoinTalreZoMobilityClickEvent())
    }

    companion object {
        private const val ANALYTICS_SWITCH_LABEL = "switch"
    }
}
