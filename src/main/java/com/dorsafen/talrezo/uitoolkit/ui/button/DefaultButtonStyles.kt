/*
 * Holds fixed defaults for button text layout and shape.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

internal object DefaultButtonStyles {
    @get:Composable
    val buttonShape: Shape
        get() = RoundedCornerShape(50)
    val textAlign: TextAlign
        get() = TextAlign.Center
    val overflow: TextOverflow
        get() = TextOverflow.Ellipsis
    /**
     * PaddingValues() adds no text padding, and one line with ellipsis cuts longer labels short.
     */
    val textPadding: PaddingValues
        get() = PaddingValues()
    val maxLines: Int
        get() = 1
}
