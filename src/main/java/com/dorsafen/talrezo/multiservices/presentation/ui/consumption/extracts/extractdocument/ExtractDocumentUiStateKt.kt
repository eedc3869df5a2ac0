/*
 * Moves any document state to Data holding the given statement file.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementFileEntity

fun ExtractDocumentUiState.reduce(
    statementFileEntity: StatementFileEntity
): ExtractDocumentUiState {
    // A Data state is copied with the new file. Initializing and Error states are replaced by a
    // fresh Data.
    if (this is ExtractDocumentUiState.Data) {
        return copy(statementFileEntity = statementFileEntity)
    }
    return ExtractDocumentUiState.Data(statementFileEntity = statementFileEntity)
}
