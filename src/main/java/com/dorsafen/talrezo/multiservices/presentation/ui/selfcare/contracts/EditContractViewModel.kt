/*
 * Holds the state for an edit-contract screen. On creation it collects contracts from a use case
 * into a UI state flow, moving from Loading to Data or Error. Search text lives in its own flow
 * and is applied to the current state through reduce. Update requests merge loading, error or
 * success flags into that same state. Every state write goes through currentUiState.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.UpdateContractsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Lists of 10 or more contracts show the filter bar; 9 hide it.
 */
private const val MIN_VALUE_TO_SHOW_SEARCH = 10

@HiltViewModel
class EditContractViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getContractsUseCase: GetContractsUseCase,
    private val updateContractsUseCase: UpdateContractsUseCase
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the "contractId" argument is absent, so the
     * ViewModel cannot be built without it.
     */
    val currentContractId: Long = checkNotNull(savedStateHandle.get<Long>("contractId"))

    private val _search = MutableStateFlow("")
    /**
     * WhileSubscribed with no timeout stops sharing as soon as the last collector leaves; "" is
     * the initial value.
     */
    val search = _search.asStateFlow().stateIn(
        scope = viewModelScope,
        SharingStarted.WhileSubscribed(),
        ""
    )

    private val _uiState = MutableStateFlow<EditContractUiState>(EditContractUiState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun setSearch(query: String) {
        _search.value = query
        filterData(query)
    }

    /**
     * The setter replaces the whole state value.
     */
    private var currentUiState: EditContractUiState
        get() = _uiState.value
        set(value) {
            _uiState.value = value
        }

    fun loadDataRetry() {
        // Setting Loading here switches the screen away from Error before the new collection
        // starts.
        currentUiState = EditContractUiState.Loading
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Each emission rebuilds Data and reapplies the stored search text, so a query typed
            // before loading finished still filters the list.
            getContractsUseCase
                .execute()
                .onStart {
                    currentUiState = EditContractUiState.Loading
                }
                .catch {
                    // catch ends the flow and shows Error instead of propagating the exception.
                    currentUiState = EditContractUiState.Error
                }
                .collect { result ->
                    currentUiState = EditContractUiState.Data(
                        contracts = result.items,
                        showFilterBar = result.items.size >= MIN_VALUE_TO_SHOW_SEARCH,
                    ).reduce(_search.value)
                }
        }
    }

    fun updateContract(contractId: Long) {
        viewModelScope.launch {
            updateContractsUseCase
                .execute(contractId)
                .onStart {
                    // reduce receives whichever state variant is current, not only Data.
                    currentUiState = currentUiState.reduce(isUpdateContractLoading = true)
                }
                .catch {
                    currentUiState = currentUiState.reduce(isUpdateContractError = true)
                }
                .collect {
                    currentUiState = currentUiState.reduce(isUpdateContractSuccess = true)
                }
        }
    }

    private fun filterData(query: String) {
        currentUiState = currentUiState.reduce(query)
    }

}
