package com.dorsafen.talrezo.uitoolkit.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Lays the items out in start-aligned rows of columnNumber items; the last row may be shorter.
 * Item widths come from their own content.
 */
@Composable
fun <T> CustomHorizontalGrid(
    columnNumber: Int,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    items: List<T>,
    content: @Composable (T) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(verticalSpacing)) {
        items.chunked(columnNumber).forEach { rowItems ->
            Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)) {
                rowItems.forEach { content(it) }
            }
        }
    }
}
