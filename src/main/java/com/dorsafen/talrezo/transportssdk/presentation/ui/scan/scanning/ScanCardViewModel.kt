/*
 * Keeps the scan screen's state in one StateFlow that starts at Data. A scanned card's target type
 * goes to the read use case. Each response goes to the load-process use case and is then published
 * as a navigation state. A read failure becomes Error, and the screen can also set an error itself
 * and clear it again.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.talrezo.tipsdk.models.reader.data.TipReaderData
import com.dorsafen.talrezo.transportssdk.domain.tip.ReadCardInformationUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ScanCardViewModel @Inject constructor(
    private val setLoadCardProcessEntityUseCase: SetLoadCardProcessEntityUseCase,
    private val readCardInformationUseCase: ReadCardInformationUseCase
) : ViewModel() {
    /**
     * Data is the starting state, and a StateFlow skips equal values, so setting Data while
     * already in Data emits nothing.
     */
    private val _scanCardUiState = MutableStateFlow<ScanCardUiState>(ScanCardUiState.Data)
    val scanCardUiState: StateFlow<ScanCardUiState>
        get() = _scanCardUiState.asStateFlow()

    private val currentState: ScanCardUiState
        get() = _scanCardUiState.value

    private fun updateState(state: ScanCardUiState) {
        _scanCardUiState.update {
            state
        }
    }

    fun setError(throwable: Throwable) {
        updateState(ScanCardUiState.Error(throwable))
    }

    fun resetErrorState() {
        // Only an Error is cleared, so a pending navigation state is left in place.
        if (currentState is ScanCardUiState.Error) {
            updateState(ScanCardUiState.Data)
        }
    }

    fun onCardScanned(tipReaderData: TipReaderData) {
        viewModelScope.launch {
            // catch only handles failures from the read flow upstream of collect and turns them
            // into Error.
            readCardInformationUseCase.execute(tipReaderData.targetType).catch { throwable ->
                updateState(ScanCardUiState.Error(throwable))
            }.collect { response ->
                setLoadCardProcessEntityUseCase.execute(response)
                // This runs after the load-process call returns, so the screen sees the response
                // only once that call is done.
                updateState(ScanCardUiState.NavigateToCardDetails(response))
            }
        }
    }
}
