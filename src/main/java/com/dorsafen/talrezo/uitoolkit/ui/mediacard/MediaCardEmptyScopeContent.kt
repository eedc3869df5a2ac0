/*
 * Supplies a media card content slot that draws nothing, for cards needing no custom body.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object MediaCardEmptyScopeContent {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: ColumnScope
    ) {
        // Empty content
    }
}
