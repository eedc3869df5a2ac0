/*
 * Backs a screen that lists payment methods, picks out the one whose reference came in the saved
 * navigation arguments, and lets the user switch to another. Loading starts from init and turns
 * the list response into a single state flow. Search text and update results are then passed
 * through the state's reduce calls, which always start from the current value. A load failure
 * replaces the whole state with Error, while an update failure is mapped and handed to the
 * existing state until resetError is called.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase.UpdatePaymentMethodUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Number of payment methods from which the search field is shown
private const val MIN_VALUE_TO_SHOW_SEARCH = 10

@HiltViewModel
class EditPaymentMethodViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val errorUiMapper: ErrorUiMapper
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the argument is missing, so the view model
     * cannot be built without a reference.
     */
    private val currentPaymentMethodReference: String = checkNotNull(
        savedStateHandle.get<String>("paymentMethodReference")
    )

    private val _search = MutableStateFlow("")
    /**
     * stateIn starts with "" and only mirrors _search while someone collects; the query itself is
     * always kept in _search.
     */
    val search: StateFlow<String> =
        _search.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val _uiState: MutableStateFlow<EditPaymentMethodUiState> =
        MutableStateFlow(EditPaymentMethodUiState.Loading)
    val uiState: StateFlow<EditPaymentMethodUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun setSearch(query: String) {
        _search.value = query
        // The query goes into the state at once with no debounce, so each keystroke produces a new
        // state.
        filterData(query)
    }

    private fun getCurrentUiState(): EditPaymentMethodUiState = _uiState.value

    private fun updateState(state: EditPaymentMethodUiState) {
        _uiState.update { state }
    }

    private fun loadData() {
        viewModelScope.launch {
            getPaymentMethodsUseCase.execute()
                .onStart { updateState(EditPaymentMethodUiState.Loading) }
                .catch { updateState(EditPaymentMethodUiState.Error) }
                .collect { response ->
                    val showSearch = response.items.size >= MIN_VALUE_TO_SHOW_SEARCH
                    val selectedPaymentMethod =
                        response.items.firstOrNull { paymentMethod -> paymentMethod.reference == currentPaymentMethodReference }
                    updateState(
                        EditPaymentMethodUiState.Data(
                            paymentMethods = response.items,
                            showFilterBar = showSearch,
                            currentPaymentMethod = selectedPaymentMethod
                        )
                    )
                }
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethodModel) {
        viewModelScope.launch {
            updatePaymentMethodUseCase.execute(
                serviceTypeId = DigitalServiceType.ELECTRIC.id,
                reference = paymentMethod.reference
            )
                .onStart { updateState(getCurrentUiState().reduce(isUpdatePaymentMethodLoading = true)) }
                .catch { throwable -> handleError(throwable) }
                .collect {
                    // Each emission of the update flow marks success; the emitted value itself is
                    // not read.
                    updateState(getCurrentUiState().reduce(isUpdatePaymentMethodSuccess = true))
                }
        }
    }

    private fun handleError(throwable: Throwable) {
        val errorModel = errorUiMapper.mapThrowable(throwable)
        // The mapped error is handed to the current state's reduce instead of replacing the state
        // with Error, as a load failure does.
        updateState(getCurrentUiState().reduce(errorData = errorModel))
    }

    private fun filterData(search: String) {
        // reduce gets the raw query, so how items are matched is decided by the state type.
        updateState(getCurrentUiState().reduce(search))
    }

    fun resetError() {
        updateState(getCurrentUiState().resetError())
    }
}
