/*
 * Renders ExtractDocumentContent to fill the screen with fixed arguments: the flags true and
 * false, no-op callbacks, the EXTRACT document type, a null value and a zero dp size.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType

@Composable
internal fun ExtractDocumentScreenContent() {
    ExtractDocumentContent(
        Modifier.fillMaxSize(),
        true,
        false,
        {},
        PDFDocumentType.EXTRACT,
        null,
        0.dp,
        {}
    )
}
