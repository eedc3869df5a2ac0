/*
 * Reads a required PDF document type and statement id from saved navigation state and starts
 * downloading the matching statement file as soon as the ViewModel is created. The use case
 * returns a flow. Each emitted entity is folded into the current UI state through reduce, and the
 * result is published on a read-only StateFlow. A failure anywhere in the flow replaces the state
 * with Error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.DownloadStatementFileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ExtractDocumentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val downloadStatementFileUseCase: DownloadStatementFileUseCase
) : ViewModel() {

    private val _extractDocumentUiStateFlow =
        MutableStateFlow<ExtractDocumentUiState>(ExtractDocumentUiState.Initializing)

    val extractDocumentUiStateFlow: StateFlow<ExtractDocumentUiState> =
        _extractDocumentUiStateFlow

    /**
     * checkNotNull throws IllegalStateException when either key is missing, so the ViewModel
     * cannot be built without both arguments.
     */
    private val pdfDocumentType = checkNotNull(savedStateHandle.get<PDFDocumentType>(
        "pdfDocumentType"
    ))
    private val statementId = checkNotNull(savedStateHandle.get<Long>(
        "statementId")
    )

    /**
     * Initializers and init blocks run in declaration order, so this block must stay below
     * pdfDocumentType and statementId, or loading would read them before they are set.
     */
    init {
        loadScreenData()
    }

    private val currentState: ExtractDocumentUiState
        get() = _extractDocumentUiStateFlow.value

    private fun updateState(state: ExtractDocumentUiState) {
        _extractDocumentUiStateFlow.value = state
    }

    private fun loadExtractDocument() {
        viewModelScope.launch {
            // A thrown error ends collection and sets Error, so entities are no longer reduced
            // after a failure.
            downloadStatementFileUseCase.execute(
                pdfDocumentType,
                statementId
            )
                .catch { e -> updateState(ExtractDocumentUiState.Error(e)) }
                .collect { entity ->
                    val state = currentState.reduce(entity)
                    updateState(state)
                }
        }
    }
    private fun loadScreenData() {
        // Setting Initializing before the download means the screen shows loading until the first
        // entity or error arrives.
        updateState(ExtractDocumentUiState.Initializing)
        loadExtractDocument()
    }
}
