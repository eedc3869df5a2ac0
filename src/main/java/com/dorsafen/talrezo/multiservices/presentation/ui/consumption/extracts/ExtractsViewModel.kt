/*
 * Holds the filter state for a paged list of statements and exposes both to the UI. Filter changes
 * go through updateState, which replaces the whole state value with a new one built from the
 * current state. Each paging source the pager creates reads its filters from that state through a
 * lambda rather than from a stored copy.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetStatementsUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

class ExtractsViewModel @Inject constructor(
    private val getStatementsUseCase: GetStatementsUseCase
) : ViewModel() {
    /**
     * Starts as a Data state built from its default arguments.
     */
    private val _extractsUiState = MutableStateFlow<ExtractsUiState>(ExtractsUiState.Data())

    private val currentState: ExtractsUiState
        get() = _extractsUiState.value

    val extractsUiState: StateFlow<ExtractsUiState> = _extractsUiState

    val extractsItems: Flow<PagingData<PagingModel<StatementEntity>>> = Pager(
        config = PagingConfig(
            pageSize = ITEMS_PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            ExtractsPagingSource(
                getStatementsUseCase = getStatementsUseCase,
                itemsPageSize = ITEMS_PAGE_SIZE
            ) { _extractsUiState.value.getFilters() }
        }
    ).flow.cachedIn(viewModelScope).catch { }

    private fun updateState(state: ExtractsUiState) {
        _extractsUiState.value = state
    }

    fun updatePreAppliedFilters(filters: ExtractsFilterConfigurationModel?) {
        // A null model is passed to updateFilters as it is, and the result replaces the current
        // state.
        updateState(currentState.updateFilters(filters))
    }

    fun clearFilters() {
        updateState(currentState.clearFilters())
    }
}

/**
 * The same value goes to PagingConfig and to the paging source, so both use the same page size.
 */
private const val ITEMS_PAGE_SIZE = 10
