/*
 * Sets the header style, sticky by default, and how a header label is drawn.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

data class ListItemHeaderConfiguration(
    val type: ListHeaderType = ListHeaderType.STICKY,
    val content: @Composable (String) -> Unit = { label ->
        Text(
            text = label.uppercase()
        )
    }
)
