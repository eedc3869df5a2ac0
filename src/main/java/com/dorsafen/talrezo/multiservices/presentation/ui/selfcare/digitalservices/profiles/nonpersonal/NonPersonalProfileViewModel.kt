/*
 * Backs a screen that shows one secondary profile, lets the user rename it or delete it, and sends
 * analytics events for clicks on it. Loading combines the service-type catalogue with the profile,
 * named by the "profileId" navigation argument, into a single state flow of
 * NonPersonalProfileUiState. Rename, delete and alias edits each pass the current state through a
 * `reduce` overload and publish the result. Each update reads `currentState` when its callback
 * fires, so it builds on the latest published state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.sortProfileSharedDigitalServiceListByServiceType
import com.dorsafen.talrezo.multiservices.domain.account.usecase.DeleteSecondaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateSecondaryProfileByIdUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.presentation.common.validators.AliasValidator
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.DigitalServicesAnalyticsEventMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class NonPersonalProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getSecondaryProfileUseCase: GetSecondaryProfileUseCase,
    private val updateSecondaryProfileByIdUseCase: UpdateSecondaryProfileByIdUseCase,
    private val deleteSecondaryProfileUseCase: DeleteSecondaryProfileUseCase,
    private val analyticsEventMapper: DigitalServicesAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no "profileId" entry.
     */
    private val profileId: String = savedStateHandle.get<String>("profileId") ?: ""

    /**
     * Starts as ScreenLoading, so observers see loading before the first load callback runs.
     */
    private val _nonPersonalProfileUiState = MutableStateFlow<NonPersonalProfileUiState>(
        NonPersonalProfileUiState.ScreenLoading
    )
    val nonPersonalProfileUiState: StateFlow<NonPersonalProfileUiState> =
        _nonPersonalProfileUiState.asStateFlow()

    /**
     * Property initializers run in declaration order, so this block must stay below `profileId`
     * and the state flow that `loadScreenData` uses.
     */
    init {
        loadScreenData()
    }

    private val currentState: NonPersonalProfileUiState
        get() = _nonPersonalProfileUiState.value

    private fun updateState(newState: NonPersonalProfileUiState) {
        _nonPersonalProfileUiState.value = newState
    }

    private fun loadScreenData() {
        viewModelScope.launch {
            // `combine` waits until both flows have emitted once, then emits the latest pair again
            // whenever either flow emits.
            combine(
                getServiceTypesUseCase.execute(CacheMode.CACHE_MODE),
                getSecondaryProfileUseCase.execute(profileId),
            ) { serviceTypeList, profile ->
                Pair(serviceTypeList, profile)
            }.onStart {
                updateState(NonPersonalProfileUiState.ScreenLoading)
            }.catch {
                // Any exception from either source ends collection with ScreenError, and no later
                // emissions are handled.
                updateState(NonPersonalProfileUiState.ScreenError)
            }.collect { (serviceTypeList, profile) ->
                val sortedSharedDigitalServices = profile.sharedDigitalServices?.let {
                    // Orders the profile's shared services using the service-type list; a null
                    // list becomes an empty one.
                    it.sortProfileSharedDigitalServiceListByServiceType(serviceTypeList)
                } ?: emptyList()

                updateState(
                    NonPersonalProfileUiState.ScreenSuccess(
                        profileId = profile.profileId,
                        profileAlias = profile.alias,
                        services = sortedSharedDigitalServices,
                        aliasValidator = getAliasValidator(profile.alias)
                    )
                )
            }
        }
    }

    /**
     * Sends the new alias with this screen's `profileId`.
     */
    fun updateAlias(alias: String) {
        viewModelScope.launch {
            updateSecondaryProfileByIdUseCase.execute(
                profileId,
                alias
            ).onStart {
                // Every `reduce` call works on whatever state is current when its callback runs,
                // not on a copy taken at launch.
                updateState(currentState.reduce(isUpdating = true))
            }.catch {
                updateState(currentState.reduce(updateError = it))
            }.collect {
                // Each value the update flow emits produces one `reduce` call with the submitted
                // alias.
                updateState(currentState.reduce(alias))
            }
        }
    }

    /**
     * Uses the same loading and error steps as `updateAlias`, but finishes with the Boolean
     * `reduce` overload.
     */
    fun deleteSecondaryProfile() {
        viewModelScope.launch {
            deleteSecondaryProfileUseCase.execute(
                profileId
            ).onStart {
                updateState(currentState.reduce(isUpdating = true))
            }.catch {
                updateState(currentState.reduce(updateError = it))
            }.collect {
                updateState(currentState.reduce(true))
            }
        }
    }

    /**
     * Called on each alias edit; re-validates the text and folds the result into the current state
     * without a network call.
     */
    fun onAliasChange(alias: String) {
        viewModelScope.launch {
            updateState(currentState.reduce(getAliasValidator(alias)))
        }
    }

    /**
     * Builds a fresh AliasValidator for the given text and returns the Validator from its
     * `validate` call.
     */
    private fun getAliasValidator(alias: String): Validator = AliasValidator(alias).validate()

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * The mapper turns the clicked service name into the event name that is sent.
     */
    fun logServiceClick(name: String) {
        logEvent(analyticsEventMapper.getServiceClickEvent(name))
    }

    fun logMovementsClick() {
        logEvent(analyticsEventMapper.getMovementsClickEvent())
    }
}
