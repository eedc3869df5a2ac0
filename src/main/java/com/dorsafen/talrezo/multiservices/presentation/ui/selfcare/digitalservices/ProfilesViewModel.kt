/*
 * Builds the profiles screen state from two flows: the account's profile summaries (read in cache
 * mode) and the user type. loadData first sets Loading, then combines both flows so that each pair
 * of values becomes a Data state, and any upstream error becomes Error. setSearch stores the query
 * and replaces the current state with a filtered version of it. The two digital-service methods
 * work straight from a given profile and do not read the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ProfileType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isPayingUser
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfilesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getAccountProfilesSummaryUseCase: GetAccountProfilesSummaryUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase
) : ViewModel() {

    /**
     * The raw query is stored here, and search exposes it again through stateIn with "" as its
     * starting value.
     */
    private val _search = MutableStateFlow("")
    val search = _search
        .asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ""
        )

    private val _profileUiState = MutableStateFlow<ProfileUiState>(ProfileUiState.Loading)
    val profileUiState = _profileUiState.asStateFlow()

    /**
     * Filtering uses the query argument directly, so it runs at once against whatever state is
     * current.
     */
    fun setSearch(query: String) {
        _search.value = query
        filterData(query)
    }

    private fun updateState(state: ProfileUiState) {
        _profileUiState.value = state
    }

    private val currentUiState: ProfileUiState
        get() = _profileUiState.value

    fun loadData() {
        updateState(ProfileUiState.Loading)

        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again on each new
            // value from either, and every emission builds a new Data state.
            combine(
                getAccountProfilesSummaryUseCase.execute(CacheMode.CACHE_MODE),
                getUserTypeUseCase.execute()
            ) { accountProfilesSummary, userType ->

                val primaryProfile = accountProfilesSummary.profileSummaries
                    ?.firstOrNull { it.type == ProfileType.PRIMARY_PROFILE }

                // Example: summaries A (primary), B and C give B and C. If there is no primary
                // profile, the comparison is against null, so every profile with a non-null id is
                // kept.
                val secondaryProfiles = accountProfilesSummary.profileSummaries
                    ?.filter { it.profileId != primaryProfile?.profileId }

                // The primary profile stays out of the secondary list even when getPrimaryProfile
                // hides it.
                ProfileUiState.Data(
                    profiles = Profiles(
                        primaryProfile = getPrimaryProfile(
                            userType = userType,
                            primaryProfile = primaryProfile
                        ),
                        secondaryProfiles = secondaryProfiles
                    ),
                    showFilterBar = accountProfilesSummary.profileSummaries.orEmpty().size > SHOW_FILTER_BAR_MIN_USERS,
                    userType = userType
                )
            }
                .catch { updateState(ProfileUiState.Error) }
                .collect { updateState(it) }
        }
    }

    fun getAvailableProfiles(): Profiles? {
        return currentUiState.getAvailableProfiles()
    }

    /**
     * Example: service 3 ACTIVE and service 5 INACTIVE give {3=ACTIVE}. A null profile or a null
     * list gives an empty map. If a serviceTypeId repeats, associate keeps the last one.
     */
    fun getPrimaryProfileActiveDigitalServices(profile: ProfileSummaryModel?): Map<Int, ServiceStatus> {
        return profile
            ?.digitalServices
            ?.filter { isDigitalServiceValidStatus(it.status) }
            .orEmpty()
            .associate { it.serviceTypeId to it.status }
    }

    fun getSecondaryProfileActiveDigitalServices(profile: ProfileSummaryModel?): Map<Int, ServiceStatus> {
        return profile
            ?.digitalServices
            ?.filter { isDigitalServiceValidStatus(it.status) }
            .orEmpty()
            .associate { it.serviceTypeId to it.status }
    }

    /**
     * Every status except INACTIVE counts as valid.
     */
    private fun isDigitalServiceValidStatus(serviceStatus: ServiceStatus): Boolean {
        return serviceStatus != ServiceStatus.INACTIVE
    }

    private fun getPrimaryProfile(
        userType: UserType?,
        primaryProfile: ProfileSummaryModel?
    ): ProfileSummaryModel? {
        return when {
            // Both checks take the nullable user type directly, and the profile is kept if either
            // one passes.
            userType.isClient() || userType.isPayingUser() -> primaryProfile
            else -> null
        }
    }

    /**
     * The result replaces the state, so the next search filters the already filtered state and not
     * the loaded data.
     */
    private fun filterData(query: String) {
        updateState(currentUiState.filterProfiles(query))
    }
}

/**
 * loadData shows the filter bar only when the profile count is strictly above this value.
 */
const val SHOW_FILTER_BAR_MIN_USERS = 10
