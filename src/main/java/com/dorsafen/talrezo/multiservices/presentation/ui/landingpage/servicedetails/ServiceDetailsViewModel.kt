/*
 * A Hilt view model that loads the details of one quick-access service, chosen by the
 * "quickAccess" saved-state argument, and exposes them as a ServiceDetailsUiState flow. On
 * creation it combines that entry's tariff options with the quick-access entry and takes the first
 * pair. It then starts a second load that combines service type information, the full quick-access
 * list and the primary profile into a Data state, or InitialError. Toggling the favorite switch
 * sorts and saves a changed list built from the current state. Every state change goes through one
 * MutableStateFlow, so each step builds on what the previous step wrote.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetPrimaryProfileUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessByIdUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.SortQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.UpdateQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetAccountTariffOptionsUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper.ServiceTypeDataUiMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ServiceDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val errorUiMapper: ErrorUiMapper,
    private val serviceTypeDataMapper: ServiceTypeDataUiMapper,
    private val getServiceTypeInformationUseCase: GetServiceTypeInformationUseCase,
    private val getQuickAccessListUseCase: GetQuickAccessListUseCase,
    private val getQuickAccessByIdUseCase: GetQuickAccessByIdUseCase,
    private val getAccountTariffOptionsUseCase: GetAccountTariffOptionsUseCase,
    private val getPrimaryProfileUseCase: GetPrimaryProfileUseCase,
    private val updateQuickAccessListUseCase: UpdateQuickAccessListUseCase,
    private val sortQuickAccessListUseCase: SortQuickAccessListUseCase
) : ViewModel() {

    /**
     * The state starts as InitialLoading, so the screen shows a loader before any use case emits,
     * and only this class can write it.
     */
    private val _serviceDetailsUiStateFlow: MutableStateFlow<ServiceDetailsUiState> =
        MutableStateFlow(ServiceDetailsUiState.InitialLoading)
    /**
     * The UI collects this read-only view, while the private methods below replace its value.
     */
    val serviceDetailsUiStateFlow = _serviceDetailsUiStateFlow.asStateFlow()

    init {
        // Loading begins as soon as the view model is created, before any UI collects the state.
        getQuickAccess()
    }

    private fun updateState(state: ServiceDetailsUiState) {
        _serviceDetailsUiStateFlow.value = state
    }

    private fun getCurrentState(): ServiceDetailsUiState {
        return _serviceDetailsUiStateFlow.value
    }

    /**
     * checkNotNull throws IllegalStateException when the "quickAccess" argument is absent from the
     * saved state.
     */
    private fun getQuickAccessId(): Int = checkNotNull(savedStateHandle.get<Int>("quickAccess"))

    private fun getQuickAccess() {
        viewModelScope.launch {
            combine(
                getAccountTariffOptionsUseCase.execute(getQuickAccessId()),
                getQuickAccessByIdUseCase.execute(getQuickAccessId())
            ) { tariffOptions, quickAccess ->
                tariffOptions to quickAccess
            }.catch { throwable ->
                Timber.e(throwable)
                // Errors from either upstream flow are logged and end the flow, so firstOrNull
                // below returns null and no detail load starts.
                updateState(ServiceDetailsUiState.InitialError)
            }.onEach {
                // The firstOrNull call at the end of this chain takes only the first combined pair
                // and then cancels both sources, so later emissions never launch getServiceData
                // again.
                val (tariffOptions, quickAccess) = it

                // An entry with a null type cannot be mapped to service data and is shown as
                // InitialError.
                quickAccess.type?.let { quickAccessType ->
                    getServiceData(
                        quickAccess,
                        quickAccessType,
                        quickAccess.isFavorite,
                        quickAccess.name,
                        quickAccess.id,
                        tariffOptions
                    )
                } ?: updateState(ServiceDetailsUiState.InitialError)
            }
                .firstOrNull()
        }
    }

    /**
     * Runs in its own coroutine, and the favorite flag, name and id are passed in separately from
     * quickAccess.
     */
    private fun getServiceData(
        quickAccess: QuickAccessEntity,
        quickAccessType: QuickAccessTypeEntity,
        isFavorite: Boolean,
        serviceName: String,
        serviceId: Int,
        tariffOptions: TariffOptions?
    ) {
        viewModelScope.launch {
            // combine emits only after all three flows have emitted at least once, and service
            // type information is read in cache-first mode.
            combine(
                getServiceTypeInformationUseCase.execute(
                    CacheMode.CACHE_FIRST_MODE,
                    serviceId
                ),
                getQuickAccessListUseCase.execute(),
                getPrimaryProfileUseCase.execute()
            ) { model, quickAccessList, primaryProfile ->
                Triple(
                    first = model.firstOrNull(),
                    second = quickAccessList,
                    third = primaryProfile
                )
            }.onStart {
                // Resets the state to InitialLoading for this second load, covering the state
                // while the first load already finished.
                updateState(ServiceDetailsUiState.InitialLoading)
            }.catch {
                // Unlike the first load, this catch does not log, and the flow completes without
                // reaching the onEach below.
                updateState(ServiceDetailsUiState.InitialError)
            }.map {
                // model is the first service type info item, or null when the use case emits an
                // empty list.
                val model = it.first
                val quickAccessList = it.second
                val primaryProfile = it.third

                // The mapper result can be null, and at the updateState call below a null result
                // becomes InitialError instead of Data.
                val data = serviceTypeDataMapper.mapToServiceTypeDataUi(
                    serviceTypeAdditionalInfo = model,
                    quickAccessType = quickAccessType,
                    isFavorite = isFavorite,
                    serviceName = serviceName,
                    shouldShowActivationSection = shouldShowActivationSection(
                        serviceId,
                        primaryProfile
                    )
                )

                data to quickAccessList
            }.onEach { entry ->
                val data = entry.first
                val quickAccessList = entry.second

                updateState(
                    data?.let {
                        // Data carries the mapped data, the full list, the original entry and the
                        // tariff options that the favorite toggle later works from.
                        ServiceDetailsUiState.Data(
                            data,
                            quickAccessList,
                            quickAccess,
                            tariffOptions
                        )
                    }
                        ?: ServiceDetailsUiState.InitialError
                )
            }.firstOrNull()
        }
    }

    // The activation section is shown unless the service is already active on the primary profile.
    private fun shouldShowActivationSection(
        serviceId: Int,
        primaryProfile: PrimaryProfileModel
    ): Boolean = primaryProfile.digitalServices?.find { digitalService ->
        digitalService.serviceTypeId == serviceId
    }?.let { digitalService ->
        digitalService.status != ServiceStatus.ACTIVE
    } ?: true

    /**
     * Works only from the current state, which supplies the list to change, so it expects a Data
     * state produced by the load above.
     */
    fun toggleServiceFavorite(switchChecked: Boolean) {
        viewModelScope.launch {
            // The changed list is sorted first, and the sorted list is passed to the update use
            // case, which returns the flow collected below.
            sortQuickAccessListUseCase.execute(getCurrentState().getChangedQuickAccessList(switchChecked))
                .let { updateQuickAccessListUseCase.execute(it) }
                .onStart {
                    // Marks the current state as updating before the update flow runs.
                    updateState(getCurrentState().setUpdating())
                }.catch { throwable ->
                    handleError(throwable)
                }.collect {
                    // Reads the state again at emission time, so the flag is set on the updating
                    // state written in onStart, once for each emission.
                    updateState(getCurrentState().setIsFavorite(switchChecked))
                }
        }
    }

    private fun handleError(throwable: Throwable) {
        val errorUi = errorUiMapper.mapThrowable(throwable)
        Timber.e("Error: $errorUi")
        // The mapped error is set on the current state instead of replacing it with InitialError,
        // so data already on screen is kept.
        updateState(getCurrentState().setError(errorUi))
    }
}
