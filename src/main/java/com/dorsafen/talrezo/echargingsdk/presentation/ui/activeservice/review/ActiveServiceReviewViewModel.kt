/*
 * Builds the state of a review screen for one active-service entry, identified by a step id taken
 * from navigation. On creation it reads digital services in cache-only mode and finds the electric
 * service's profiles. It then requests history for those profile ids and picks the entry whose id
 * equals the step id. The result is published as Loading, Data or Error through a read-only
 * StateFlow. Each emission of either flow recomputes the state and replaces the previous one.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.getProfile
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetHistoryUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeActivityStepIdArgument
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.state.ActiveServiceReviewUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the step id in the SavedStateHandle after it is taken out of the navigation argument, so a
 * recreated ViewModel can still read it.
 */
private const val ACTIVITY_STEP_ID_KEY = "active_service_review_activity_step_id"

internal class ActiveServiceReviewViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getHistoryUseCase: GetHistoryUseCase,
    private val activeServiceUiMapper: ActiveServiceUiMapper
) : ViewModel() {

    /**
     * Throws IllegalStateException when no step id was passed, so the screen cannot be built
     * without one. The id is removed from the navigation argument as it is read and kept under
     * its own key, so a restored screen reads it from there.
     */
    private val activityStepId = checkNotNull(
        savedStateHandle.removeActivityStepIdArgument()
            ?.also { savedStateHandle[ACTIVITY_STEP_ID_KEY] = it }
            ?: savedStateHandle[ACTIVITY_STEP_ID_KEY]
    )

    /**
     * Starts as Loading until the first lookup finishes; only updateState writes to it.
     */
    private val _activeServiceReviewUiState =
        MutableStateFlow<ActiveServiceReviewUiState>(ActiveServiceReviewUiState.Loading)

    val activeServiceReviewUiState: StateFlow<ActiveServiceReviewUiState> = _activeServiceReviewUiState.asStateFlow()

    /**
     * Must stay below the property declarations, because initializers run in order; if it were
     * placed earlier, loading would touch a state flow that is still null.
     */
    init {
        loadActiveService()
    }

    private fun updateState(state: ActiveServiceReviewUiState) {
        // Replaces the current value outright; the previous state is ignored.
        _activeServiceReviewUiState.update { state }
    }

    private fun loadActiveService() {
        viewModelScope.launch(mainDispatcher) {
            // Only history failures are caught below; an error from this flow is not turned into
            // the Error state.
            getDigitalServicesUseCase.execute(CacheMode.CACHE_ONLY_MODE)
                .collect {
                    val eChargingDigitalService = it.findProfilesAssociatedWith(DigitalServiceType.ELECTRIC)
                    val hasMultipleProfiles = it.hasMultipleProfiles()

                    if (eChargingDigitalService != null) {
                        // A null profile list gives Error. The inner collect suspends the outer
                        // one, so later service emissions wait until the history flow completes.
                        eChargingDigitalService.availableProfiles?.let { digitalServiceProfiles ->
                            getHistoryUseCase.execute(digitalServiceProfiles.map { profile -> profile.profileId })
                                .catch { updateState(ActiveServiceReviewUiState.Error) }
                                .collect { historyResultBO ->
                                    val transaction = historyResultBO.items.firstOrNull { transaction ->
                                        transaction.id == activityStepId
                                    }

                                    // Runs even when no entry matched, passing a null profile id;
                                    // that value is discarded because the state becomes Error.
                                    val profile = digitalServiceProfiles.getProfile(transaction?.profileId)

                                    // Example: if history holds ids A and B and the step id is B,
                                    // Data is built from B. If neither id matches, the state is
                                    // Error. If two entries share the id, the first one wins.
                                    val state = if (transaction != null) {
                                        ActiveServiceReviewUiState.Data(
                                            profile = profile,
                                            showProfile = hasMultipleProfiles,
                                            service = activeServiceUiMapper.map(transaction)
                                        )
                                    } else {
                                        ActiveServiceReviewUiState.Error
                                    }

                                    // A later history emission can overwrite an earlier Error with
                                    // Data, or the other way round.
                                    updateState(state)
                                }
                        } ?: run { updateState(ActiveServiceReviewUiState.Error) }
                    } else {
                        updateState(ActiveServiceReviewUiState.Error)
                    }
                }
        }
    }
}
