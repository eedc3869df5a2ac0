/*
 * Wraps ExtractDocumentScreenContent in a Material 3 Surface, which supplies its background and
 * content colour.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun ExtractDocumentSurface() {
    Surface {
        ExtractDocumentScreenContent()
    }
}
