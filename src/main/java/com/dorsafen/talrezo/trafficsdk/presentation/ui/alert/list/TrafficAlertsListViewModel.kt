/*
 * Backs a traffic alert list with a paged alert stream and a separate state flow for alert
 * removal. The alerts flow builds a Pager that creates a new TrafficAlertsListPagingSource each
 * time paging needs one, loading pages of 100 items through the get-alerts use case. The stream is
 * cached in viewModelScope, so collectors share the loaded pages for as long as the ViewModel
 * lives. removeTrafficAlert runs the delete use case and moves the UI state to loading, then to
 * error or success. resetState returns the state to None.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.DeleteTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The pager config and the paging source both use this value, so they agree on page size.
 */
private const val ITEMS_PAGE_SIZE = 100

class TrafficAlertsListViewModel @Inject constructor(
    private val getTrafficAlertsUseCase: GetTrafficAlertsUseCase,
    private val removeTrafficAlertUseCase: DeleteTrafficAlertByIdUseCase,
): ViewModel() {

    private val _trafficAlertsListUiState: MutableStateFlow<TrafficAlertsListUiState> =
        MutableStateFlow(
            TrafficAlertsListUiState.None
        )
    val trafficAlertsListUiState: StateFlow<TrafficAlertsListUiState> =
        _trafficAlertsListUiState

    private fun updateState(state: TrafficAlertsListUiState) {
        _trafficAlertsListUiState.value = state
    }

    val alerts: Flow<PagingData<PagingModel<TrafficAlertModel>>> =
        Pager(
            config = PagingConfig(
                pageSize = ITEMS_PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                TrafficAlertsListPagingSource(
                    getTrafficAlertsUseCase = getTrafficAlertsUseCase,
                    itemsPageSize = ITEMS_PAGE_SIZE
                )
            }
        ).flow.cachedIn(viewModelScope)

    fun removeTrafficAlert(id: Long) {
        viewModelScope.launch {
            // A failure in the use case is caught and turned into the error state, so it does not
            // cancel the coroutine. Success is set again for each value the flow emits.
            removeTrafficAlertUseCase.execute(id)
                .onStart {
                    updateState(
                        TrafficAlertsListUiState.RemoveAlertLoading
                    )
                }
                .catch {
                    updateState(
                        TrafficAlertsListUiState.RemoveAlertError
                    )
                }
                .collect {
                    updateState(
                        TrafficAlertsListUiState.RemoveAlertSuccess
                    )
                }
        }
    }

    /**
     * StateFlow replays its latest value to new collectors. Resetting the state after the UI
     * reacts stops a removal result from being handled a second time.
     */
    fun resetState() {
        updateState(TrafficAlertsListUiState.None)
    }
}
