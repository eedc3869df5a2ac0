/*
 * Drives the review screen for one scooter activity step. It takes the step id from saved state,
 * then reads the digital services with CACHE_ONLY_MODE and picks the first available profile of
 * the COOLTRA service. It streams that profile's scooter history and publishes Loading, Data or
 * Error through one state flow, where each new value replaces the last.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeActivityStepIdArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.state.ScooterServiceReviewUiState
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

private const val ACTIVITY_STEP_ID_KEY = "scooter_service_review_activity_step_id"

class ScooterServiceReviewViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getScooterHistoryUseCase: GetScooterHistoryUseCase
) : ViewModel() {

    /**
     * Only updateState writes this backing flow; observers get the read-only view below.
     */
    private val _scooterServiceReviewUiState =
        MutableStateFlow<ScooterServiceReviewUiState>(ScooterServiceReviewUiState.Loading)
    val scooterServiceReviewUiState: StateFlow<ScooterServiceReviewUiState> = _scooterServiceReviewUiState.asStateFlow()

    /**
     * Construction throws IllegalStateException when the navigation arguments carry no activity
     * step id. The id is removed from the navigation argument as it is read and kept under its own
     * key, so a restored screen reads it from there.
     */
    private val activityStepId = checkNotNull(
        savedStateHandle.removeActivityStepIdArgument()
            ?.also { savedStateHandle[ACTIVITY_STEP_ID_KEY] = it }
            ?: savedStateHandle[ACTIVITY_STEP_ID_KEY]
    )

    /**
     * Property initializers and init blocks run in declaration order, so activityStepId is already
     * set when loading starts.
     */
    init {
        loadActiveService()
    }

    private fun updateState(uiState: ScooterServiceReviewUiState) {
        _scooterServiceReviewUiState.update { uiState }
    }

    private fun loadActiveService() {
        viewModelScope.launch(mainDispatcher) {
            // Every emission of the service list repeats the lookup below. The inner collect
            // suspends this collector until the history flow completes, so later service emissions
            // wait behind it.
            getDigitalServicesUseCase
                .execute(CacheMode.CACHE_ONLY_MODE)
                .collect { digitalServiceList ->
                    val cooltraService =
                        digitalServiceList.findProfilesAssociatedWith(DigitalServiceType.COOLTRA)
                    // With no COOLTRA service or no profiles, profile is null and the state
                    // becomes Error; when several profiles exist, only the first is used.
                    val profile = cooltraService?.availableProfiles?.firstOrNull()
                    if (profile != null) {
                        getScooterHistoryUseCase.execute(
                            profile.profileId,
                            shouldClearTerminatedActivitiesCache = false
                        ).catch { throwable ->
                            Timber.e(throwable)
                            updateState(ScooterServiceReviewUiState.Error)
                        }.collect {
                            // Each history emission is searched by id. For items with ids A and B
                            // and activityStepId B, the state becomes Data(B); when no id matches,
                            // it becomes Error.
                            val activityStep =
                                it.items.find { scooterHistoryActivityStep ->
                                    scooterHistoryActivityStep.id == activityStepId
                                }
                            updateState(
                                activityStep?.let { ScooterServiceReviewUiState.Data(activityStep) }
                                    ?: ScooterServiceReviewUiState.Error
                            )
                        }
                    } else {
                        updateState(ScooterServiceReviewUiState.Error)
                    }
                }
        }
    }
}
