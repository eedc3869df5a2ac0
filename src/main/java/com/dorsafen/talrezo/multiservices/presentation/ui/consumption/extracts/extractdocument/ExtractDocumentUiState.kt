/*
 * Models the document screen as one of three states: initializing, loaded with a statement file,
 * or failed with an error that may be null.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity

sealed class ExtractDocumentUiState {
    data object Initializing : ExtractDocumentUiState()

    data class Data(
        val statementFileEntity: StatementFileEntity
    ) : ExtractDocumentUiState()

    data class Error(
        val error: Throwable?
    ) : ExtractDocumentUiState()
}
